/*
 * Applies one fixed sequence of bitwise AND, OR, XOR and NOT steps to the fields of a state object
 * supplied at construction, updating that object in place. Each call runs the whole sequence once,
 * so a second call starts from the values the first call left behind. Only bitwise operators
 * appear, with no shifts, arithmetic, branches or loops, so every bit position of every field
 * evolves independently of the others. Many fields serve both as lasting results and as scratch
 * space and are overwritten several times, so the statement order alone decides which value each
 * read sees.
 */
package com.google.android.gms.internal;

/**
 * One bitsliced boolean round over the register fields of the shared state.
 * The byte array arguments are not read or written.
 */
final class tt implements rl {
    /**
     * The state whose fields every statement reads and writes; it is only assigned in the
     * constructor, so successive calls operate on the same object and see each other's updates.
     */
    private rj a;

    /**
     * Stores the given reference without copying any fields; a null argument is accepted here, but
     * the first field access in the round would then throw NullPointerException.
     */
    tt(rj state) {
        this.a = state;
    }

    /**
     * Runs straight through with no early exit. Because no operator moves a bit to another
     * position, two bit lanes that hold identical bits in every field on entry still match on
     * exit; each lane is a separate copy of the same boolean circuit.
     */
    @Override
    public final void a(byte[] input, byte[] output) {
        // The next four steps build b = (((A & ao) ^ bJ) | Q) & ~bu. For 4-bit lanes with A=1100,
        // ao=1010, bJ=0110, Q=0001 and bu=0011: A & ao gives 1000, XOR with bJ gives 1110, OR with
        // Q gives 1111, and clearing bu leaves 1100.
        this.a.b = this.a.A & this.a.ao;
        this.a.b = this.a.bJ ^ this.a.b;
        this.a.b |= this.a.Q;
        this.a.b &= ~this.a.bu;
        // cv becomes Y ^ (A & ~e) and is folded into bO; bO then carries its previous value plus
        // this term, and that combined bO is XORed into b.
        this.a.cv = this.a.A & ~this.a.e;
        this.a.cv = this.a.Y ^ this.a.cv;
        this.a.bO ^= this.a.cv;
        this.a.b ^= this.a.bO;
        // cz on the right still holds its value from before this round, so A & ~cz uses the
        // incoming cz; after the XOR with cC the result is accumulated first into bI and then into
        // cs.
        this.a.cz = this.a.A & ~this.a.cz;
        this.a.cz = this.a.cC ^ this.a.cz;
        this.a.bI ^= this.a.cz;
        this.a.cs ^= this.a.bI;
        // bI is overwritten only after cs has consumed its accumulated value on the previous step;
        // reversing the two would feed the new A & ~e term into cs instead.
        this.a.bI = this.a.A & ~this.a.e;
        this.a.bI = this.a.ao ^ this.a.bI;
        this.a.aW ^= this.a.bI;
        this.a.bS ^= this.a.aW;
        // aW was already XORed into bS from the bI-based value, so reusing it here is harmless;
        // this new A & ~Y goes into S and then into am.
        this.a.aW = this.a.A & ~this.a.Y;
        this.a.S ^= this.a.aW;
        this.a.am ^= this.a.S;
        // bJ still holds its incoming value here, since the earlier use only read it; the A-masked
        // copy is folded into cm and then narrowed by Q and mixed with at.
        this.a.bJ = this.a.A & this.a.bJ;
        this.a.bJ ^= this.a.cy;
        this.a.cm ^= this.a.bJ;
        this.a.bJ &= this.a.Q;
        this.a.bJ ^= this.a.at;
        // cE has A toggled into it, then only the bits of Q where that is clear survive: with
        // Q=1010 and cE ^ A = 0110 the result is 1000. It then takes bx, is widened by bu and
        // finally absorbs the cm computed just above.
        this.a.cE ^= this.a.A;
        this.a.cE = this.a.Q & ~this.a.cE;
        this.a.cE ^= this.a.bx;
        this.a.cE |= this.a.bu;
        this.a.cE ^= this.a.cm;
        // A chain of XOR accumulations carries bs through by, aX and aE into f; f is read by most
        // of the following steps, so this chain must finish before them.
        this.a.by ^= this.a.bs;
        this.a.aX ^= this.a.by;
        this.a.aE ^= this.a.aX;
        this.a.f ^= this.a.aE;
        // aE starts as v | f; aX takes L | aE and by takes aE & ~v (which equals f & ~v) before aE
        // is narrowed by ~L, so both see the wider value.
        this.a.aE = this.a.v | this.a.f;
        this.a.aX = this.a.L | this.a.aE;
        this.a.by = this.a.aE & ~this.a.v;
        this.a.aE &= ~this.a.L;
        this.a.aE = this.a.f ^ this.a.aE;
        // bs becomes the shared bits of f and v; cm, by, bx, at and cy are all derived from it
        // before bs is reassigned from bY.
        this.a.bs = this.a.f & this.a.v;
        this.a.cm = this.a.L | this.a.bs;
        this.a.cm = this.a.by ^ this.a.cm;
        this.a.cj ^= this.a.cm;
        // by = bs ^ (L | bs) keeps the bits of L not in bs: with L=1100 and bs=1010, L | bs is
        // 1110 and the XOR gives 0100, which is L & ~bs.
        this.a.by = this.a.L | this.a.bs;
        this.a.by = this.a.bs ^ this.a.by;
        this.a.bx = this.a.bs & ~this.a.L;
        this.a.at = this.a.L | this.a.bs;
        this.a.at = this.a.D & this.a.at;
        // cy = bs ^ (bs & ~L) leaves bs & L; with bs=1010 and L=1100 that is 1000. D & ~cy then
        // keeps D's bits outside that overlap.
        this.a.cy = this.a.bs & ~this.a.L;
        this.a.cy = this.a.bs ^ this.a.cy;
        this.a.cy = this.a.D & ~this.a.cy;
        // bs is reassigned to bY & ~f; the old bs has already been consumed by cm, by, bx, at and
        // cy above.
        this.a.bs = this.a.bY & ~this.a.f;
        this.a.X ^= this.a.bs;
        this.a.X |= this.a.br;
        this.a.S = this.a.H & ~this.a.bs;
        this.a.S = this.a.bs ^ this.a.S;
        this.a.S &= ~this.a.br;
        // aW = H & ~bs is computed here and again three steps later because the XOR with f in
        // between overwrites it; the second copy is the one later combined with aN.
        this.a.aW = this.a.H & ~this.a.bs;
        this.a.aW = this.a.f ^ this.a.aW;
        this.a.X ^= this.a.aW;
        this.a.aW = this.a.H & ~this.a.bs;
        // bI = f | bs; ao, C and cz all read this union before bI is narrowed to H & bI and XORed
        // with bs, which destroys it.
        this.a.bI = this.a.f | this.a.bs;
        this.a.ao = this.a.bI & ~this.a.br;
        this.a.C ^= this.a.bI;
        this.a.cz = this.a.bI ^ this.a.H;
        this.a.bI = this.a.H & this.a.bI;
        this.a.bI = this.a.bs ^ this.a.bI;
        this.a.cC = this.a.bI & ~this.a.br;
        // bO = H & ~f; cv then becomes ((br | bO) ^ cz) | Z, combining the union-based cz with
        // this mask.
        this.a.bO = this.a.H & ~this.a.f;
        this.a.cv = this.a.br | this.a.bO;
        this.a.cv = this.a.cz ^ this.a.cv;
        this.a.cv |= this.a.Z;
        // cz is reused for f ^ v only after cv has consumed its previous value; this symmetric
        // difference drives aa, ck, aX, by and bx below.
        this.a.cz = this.a.f ^ this.a.v;
        // aa becomes f ^ ((f ^ v) & ~L). With f=1100, v=1010 and L=0110: f ^ v is 0110, masking by
        // ~L gives 0000, so aa ends as 1100.
        this.a.aa = this.a.cz & ~this.a.L;
        this.a.aa = this.a.f ^ this.a.aa;
        this.a.ck = this.a.D & ~this.a.cz;
        this.a.ck = this.a.aE ^ this.a.ck;
        this.a.ck = this.a.aG & ~this.a.ck;
        this.a.aX = this.a.cz ^ this.a.aX;
        this.a.aX = this.a.D & ~this.a.aX;
        this.a.aX = this.a.aa ^ this.a.aX;
        // aa is recomputed from cz & ~L because the previous XOR overwrote it; this copy is XORed
        // with v, D & ~aa feeds aE, and aa itself is then reused for the by-based term.
        this.a.aa = this.a.cz & ~this.a.L;
        this.a.aa = this.a.v ^ this.a.aa;
        this.a.aE = this.a.D & ~this.a.aa;
        this.a.aE = this.a.f ^ this.a.aE;
        this.a.aE = this.a.aG & this.a.aE;
        this.a.aE = this.a.cj ^ this.a.aE;
        this.a.aa = this.a.D & ~this.a.aa;
        this.a.aa = this.a.by ^ this.a.aa;
        this.a.aa = this.a.aG & ~this.a.aa;
        // by gathers cm and aX through D and aG; aX then takes br | by before by is narrowed to by
        // & br, so swapping those two steps would change aX.
        this.a.by = this.a.D & ~this.a.cz;
        this.a.by = this.a.cm ^ this.a.by;
        this.a.by = this.a.aG & this.a.by;
        this.a.by = this.a.aX ^ this.a.by;
        this.a.aX = this.a.br | this.a.by;
        this.a.by &= this.a.br;
        // bx (the bits of f & v outside L) is XORed with cz; the chain through cy and ck then
        // builds the words mixed into be and ci.
        this.a.bx = this.a.cz ^ this.a.bx;
        this.a.cy = this.a.bx ^ this.a.cy;
        this.a.ck = this.a.cy ^ this.a.ck;
        // cy and ck both combine aE with ck, one through br | ck and one through br & ck; cy must
        // read ck before ck is narrowed by br. be absorbs the first and ci the second.
        this.a.cy = this.a.br | this.a.ck;
        this.a.cy = this.a.aE ^ this.a.cy;
        this.a.be ^= this.a.cy;
        // cy is overwritten with aP ^ be using the freshly updated be.
        this.a.cy = this.a.aP ^ this.a.be;
        this.a.ck = this.a.br & this.a.ck;
        this.a.ck = this.a.aE ^ this.a.ck;
        this.a.ci ^= this.a.ck;
        // Once ci is updated it masks several fields: bp, g, ag and aF each combine ci with their
        // own previous value, and the results go into P, aG, F and aF itself.
        this.a.bp = this.a.ci & this.a.bp;
        this.a.bp = this.a.bB ^ this.a.bp;
        this.a.P ^= this.a.bp;
        // bp is reset to ci ^ M only after its previous value reached P; g and cr both end up
        // holding M & ~ci, while bB and ag both hold M & ci.
        this.a.bp = this.a.ci ^ this.a.M;
        this.a.bB = this.a.M & this.a.ci;
        this.a.g = this.a.ci & ~this.a.g;
        this.a.g = this.a.cr ^ this.a.g;
        this.a.aG = this.a.g ^ this.a.aG;
        this.a.g = this.a.M & ~this.a.ci;
        this.a.cr = this.a.M & ~this.a.ci;
        this.a.ag = this.a.ci & ~this.a.ag;
        this.a.ag = this.a.cq ^ this.a.ag;
        this.a.F = this.a.ag ^ this.a.F;
        this.a.ag = this.a.M & this.a.ci;
        this.a.aF = this.a.aF & ~this.a.ci;
        this.a.aF = this.a.cq ^ this.a.aF;
        this.a.aF ^= this.a.bY;
        // at, aa and aX chain into one word that is XORed into I; every I-masked term that follows
        // sees this new I.
        this.a.at = this.a.bx ^ this.a.at;
        this.a.aa = this.a.at ^ this.a.aa;
        this.a.aX = this.a.aa ^ this.a.aX;
        this.a.I = this.a.aX ^ this.a.I;
        this.a.bS = this.a.I & this.a.bS;
        this.a.bS = this.a.aq ^ this.a.bS;
        this.a.cf = this.a.bS ^ this.a.cf;
        this.a.cs = this.a.I & this.a.cs;
        this.a.cs = this.a.cE ^ this.a.cs;
        this.a.h = this.a.cs ^ this.a.h;
        this.a.am = this.a.I & ~this.a.am;
        this.a.am = this.a.aw ^ this.a.am;
        this.a.V = this.a.am ^ this.a.V;
        // am, aw, cs and cE all receive V & F; separate copies are needed because each is later
        // combined with a different word (cE with N, aw with cl, cs with aW, am with bZ).
        this.a.am = this.a.V & this.a.F;
        this.a.aw = this.a.V & this.a.F;
        this.a.cs = this.a.V & this.a.F;
        this.a.cE = this.a.V & this.a.F;
        // bJ = b ^ (I & ~bJ) goes into v; bJ is then reused as aG | v with the new v.
        this.a.bJ = this.a.I & ~this.a.bJ;
        this.a.bJ = this.a.b ^ this.a.bJ;
        this.a.v = this.a.bJ ^ this.a.v;
        this.a.bJ = this.a.aG | this.a.v;
        // bT is updated from by; the following block uses bT as a mask for many fields, several of
        // which are then gated by c through &= c, |= c or &= ~c.
        this.a.by = this.a.aa ^ this.a.by;
        this.a.bT = this.a.by ^ this.a.bT;
        // bk becomes cp ^ (bk & bT), and ai is built the same way with aT, cleared where c is set
        // and XORed with bk. Example with bT=1100, old bk=1010 and cp=0011: bk & bT is 1000 and
        // the XOR gives 1011.
        this.a.bk &= this.a.bT;
        this.a.bk = this.a.cp ^ this.a.bk;
        this.a.ai &= this.a.bT;
        this.a.ai = this.a.aT ^ this.a.ai;
        this.a.ai &= ~this.a.c;
        this.a.ai = this.a.bk ^ this.a.ai;
        // bk is overwritten only after ai has consumed it; the new bk is ct ^ (bT & ~aD), widened
        // by c.
        this.a.bk = this.a.bT & ~this.a.aD;
        this.a.bk = this.a.ct ^ this.a.bk;
        this.a.bk |= this.a.c;
        this.a.ct = this.a.bT & ~this.a.bM;
        this.a.ct = this.a.t ^ this.a.ct;
        this.a.ct |= this.a.c;
        this.a.aQ = this.a.bT & ~this.a.aQ;
        this.a.aQ = this.a.bM ^ this.a.aQ;
        this.a.aQ &= this.a.c;
        this.a.ae &= this.a.bT;
        this.a.ae = this.a.O ^ this.a.ae;
        // cp = aD ^ (bT | cp) uses the old cp; it is then XORed into both bk and aQ, which must
        // already be in their c-gated form.
        this.a.cp = this.a.bT | this.a.cp;
        this.a.cp = this.a.aD ^ this.a.cp;
        this.a.bk = this.a.cp ^ this.a.bk;
        this.a.aQ = this.a.cp ^ this.a.aQ;
        this.a.aY = this.a.aY ^ this.a.bT;
        this.a.ct = this.a.aY ^ this.a.ct;
        this.a.cl &= this.a.bT;
        this.a.cl = this.a.aT ^ this.a.cl;
        this.a.cl |= this.a.c;
        this.a.cl = this.a.ae ^ this.a.cl;
        // ae is reused after cl has read it; the new ae is c | (t & ~bT), then XORed with the
        // aR-based aT term.
        this.a.ae = this.a.t & ~this.a.bT;
        this.a.ae = this.a.c | this.a.ae;
        this.a.aT = this.a.bT & ~this.a.aT;
        this.a.aT = this.a.aR ^ this.a.aT;
        this.a.ae = this.a.aT ^ this.a.ae;
        this.a.aT = this.a.bT & ~this.a.y;
        this.a.aT = this.a.au ^ this.a.aT;
        this.a.aT &= ~this.a.c;
        // t absorbs bT only after the earlier t-based terms in ct and ae have read the old t.
        this.a.t ^= this.a.bT;
        this.a.aT = this.a.t ^ this.a.aT;
        this.a.bG = this.a.bT & ~this.a.bG;
        this.a.bG = this.a.cc ^ this.a.bG;
        this.a.bG |= this.a.c;
        this.a.cB &= this.a.bT;
        this.a.cB = this.a.cD ^ this.a.cB;
        this.a.bG = this.a.cB ^ this.a.bG;
        // cB and cD get the same H & ~f, but cB is later XORed with aN while cD is masked by br
        // and Z, so each needs its own copy.
        this.a.cB = this.a.H & ~this.a.f;
        this.a.cD = this.a.H & ~this.a.f;
        this.a.cD = this.a.bs ^ this.a.cD;
        this.a.cD &= ~this.a.br;
        // cc = bY | f feeds three identical H & ~cc words in t, au and bs; cc is then reset to bY
        // & f.
        this.a.cc = this.a.bY | this.a.f;
        this.a.t = this.a.H & ~this.a.cc;
        this.a.au = this.a.H & ~this.a.cc;
        this.a.au = this.a.bs ^ this.a.au;
        this.a.bs = this.a.H & ~this.a.cc;
        this.a.bs = this.a.cc ^ this.a.bs;
        this.a.cc = this.a.bY & this.a.f;
        // aR = f & ~bY is the basis for cD, X, bO and aN below; cD is finished here as X ^ ((aR ^
        // cD) | Z).
        this.a.aR = this.a.f & ~this.a.bY;
        this.a.cD = this.a.aR ^ this.a.cD;
        this.a.cD |= this.a.Z;
        this.a.cD = this.a.X ^ this.a.cD;
        this.a.X = this.a.H & ~this.a.aR;
        this.a.X = this.a.aR ^ this.a.X;
        this.a.X = this.a.br & ~this.a.X;
        this.a.X = this.a.bO ^ this.a.X;
        this.a.X |= this.a.Z;
        // bO = f & ~aR simplifies to f & bY: with f=1100 and bY=1010, aR is 0100 and f & ~aR is
        // 1000.
        this.a.bO = this.a.f & ~this.a.aR;
        this.a.aY = this.a.br | this.a.bO;
        this.a.aN ^= this.a.bO;
        this.a.cv = this.a.aN ^ this.a.cv;
        // aN = aR ^ (H & aR) equals aR & ~H: with aR=0110 and H=0011, H & aR is 0010 and the XOR
        // gives 0100.
        this.a.aN = this.a.H & this.a.aR;
        this.a.aN = this.a.aR ^ this.a.aN;
        this.a.cp = this.a.aN & this.a.br;
        this.a.cp = this.a.bO ^ this.a.cp;
        this.a.cp |= this.a.Z;
        this.a.ao ^= this.a.aN;
        this.a.ao |= this.a.Z;
        this.a.bO = this.a.br | this.a.aN;
        this.a.bO = this.a.bI ^ this.a.bO;
        this.a.cp = this.a.bO ^ this.a.cp;
        this.a.aY = this.a.aN ^ this.a.aY;
        this.a.aY &= ~this.a.Z;
        // aN takes bY ^ f here and is not written again until the final statement, so the last
        // step of the round reads this value.
        this.a.aN = this.a.bY ^ this.a.f;
        this.a.aW = this.a.aN ^ this.a.aW;
        this.a.aW &= ~this.a.br;
        this.a.aW = this.a.bs ^ this.a.aW;
        this.a.aY = this.a.aW ^ this.a.aY;
        this.a.aY = this.a.bt & ~this.a.aY;
        this.a.aY = this.a.cp ^ this.a.aY;
        this.a.bF ^= this.a.aY;
        this.a.aY = this.a.A & this.a.bF;
        this.a.aY = this.a.aY & ~this.a.I;
        this.a.aY = this.a.bb | this.a.aY;
        // cp = k ^ bF feeds aW and bs; bO = k & ~bF is kept as a shared term for bI, bM, aa, cl
        // and ck.
        this.a.cp = this.a.k ^ this.a.bF;
        this.a.aW = this.a.A & this.a.cp;
        this.a.bs = this.a.cp ^ this.a.A;
        this.a.bO = this.a.k & ~this.a.bF;
        this.a.bI = this.a.A & this.a.bO;
        this.a.bI = this.a.k ^ this.a.bI;
        // aD = k ^ (bI | I), widened by bb and later XORed with cl, becomes part of bG.
        this.a.aD = this.a.bI | this.a.I;
        this.a.aD = this.a.k ^ this.a.aD;
        this.a.aD |= this.a.bb;
        // bM starts as A & bO; by and aa read it through I & ~bM before bM is narrowed to I & bM,
        // so both must come first.
        this.a.bM = this.a.A & this.a.bO;
        this.a.by = this.a.I & ~this.a.bM;
        this.a.by = this.a.k ^ this.a.by;
        this.a.aa = this.a.I & ~this.a.bM;
        this.a.aa = this.a.cp ^ this.a.aa;
        this.a.bM = this.a.I & this.a.bM;
        this.a.bM = this.a.A ^ this.a.bM;
        this.a.bM &= ~this.a.bb;
        this.a.bM = this.a.aa ^ this.a.bM;
        this.a.aa = this.a.A & ~this.a.bO;
        this.a.aa = this.a.bF ^ this.a.aa;
        // b = bF ^ (A & ~bF) equals A | bF: with A=1100 and bF=1010, A & ~bF is 0100 and the XOR
        // gives 1110.
        this.a.b = this.a.A & ~this.a.bF;
        this.a.b = this.a.bF ^ this.a.b;
        this.a.bS = this.a.b & ~this.a.I;
        this.a.bS = this.a.A ^ this.a.bS;
        this.a.bS |= this.a.bb;
        this.a.b &= ~this.a.I;
        // ct = aQ ^ (bF & ~ct) goes into L; the updated L and h then produce ct, aQ, aq, aX, at,
        // bx and cq, which are read much later in the D-dependent block.
        this.a.ct = this.a.bF & ~this.a.ct;
        this.a.ct = this.a.aQ ^ this.a.ct;
        this.a.L ^= this.a.ct;
        this.a.ct = this.a.h ^ this.a.L;
        this.a.aQ = this.a.h & this.a.L;
        // aq = L & ~(h & L) equals L & ~h, the same value aX gets next; at = h | L and bx = at &
        // ~L reduce to h & ~L, the same as cq.
        this.a.aq = this.a.L & ~this.a.aQ;
        this.a.aX = this.a.L & ~this.a.h;
        this.a.at = this.a.h | this.a.L;
        this.a.bx = this.a.at & ~this.a.L;
        this.a.cq = this.a.h & ~this.a.L;
        this.a.cl = this.a.bF & ~this.a.cl;
        this.a.cl = this.a.bk ^ this.a.cl;
        this.a.aL ^= this.a.cl;
        // cl is rebuilt from bF & k & A, XORed with bO and kept inside I; bk = k | bF feeds ck and
        // then, through bO = bk ^ A, the final cl.
        this.a.cl = this.a.bF & this.a.k;
        this.a.cl = this.a.A & this.a.cl;
        this.a.cl = this.a.bO ^ this.a.cl;
        this.a.cl &= this.a.I;
        this.a.bk = this.a.k | this.a.bF;
        this.a.ck = this.a.A & ~this.a.bk;
        this.a.ck = this.a.bO ^ this.a.ck;
        this.a.ck &= ~this.a.I;
        // bO is overwritten here only after ck has read the old k & ~bF value.
        this.a.bO = this.a.bk ^ this.a.A;
        this.a.cl = this.a.bO ^ this.a.cl;
        this.a.aD = this.a.cl ^ this.a.aD;
        this.a.aW = this.a.bk ^ this.a.aW;
        this.a.aW |= this.a.I;
        this.a.aW = this.a.bI ^ this.a.aW;
        // ai = bG ^ (bF & ~ai) goes into ap; ai is then reused for I & ~(A & ~bF).
        this.a.ai = this.a.bF & ~this.a.ai;
        this.a.ai = this.a.bG ^ this.a.ai;
        this.a.ap ^= this.a.ai;
        this.a.ai = this.a.A & ~this.a.bF;
        this.a.ai = this.a.I & ~this.a.ai;
        // bG is rebuilt from A, bF, cp, k, I, bb, aW and c, ending as aD ^ (c & ~bG) and
        // accumulated into bE.
        this.a.bG = this.a.A & this.a.bF;
        this.a.bG = this.a.cp ^ this.a.bG;
        this.a.bG |= this.a.I;
        this.a.bG = this.a.k ^ this.a.bG;
        this.a.bG &= ~this.a.bb;
        this.a.bG = this.a.aW ^ this.a.bG;
        this.a.bG = this.a.c & ~this.a.bG;
        this.a.bG = this.a.aD ^ this.a.bG;
        this.a.bE = this.a.bG ^ this.a.bE;
        this.a.aT = this.a.bF & ~this.a.aT;
        this.a.aT = this.a.ae ^ this.a.aT;
        this.a.p = this.a.aT ^ this.a.p;
        // aT is reset once p has absorbed the old aT; ae then uses bF & ~aT, which is bF & k: with
        // bF=1100 and k=1010, aT is 0100 and bF & ~aT is 1000.
        this.a.aT = this.a.bF & ~this.a.k;
        this.a.ae = this.a.bF & ~this.a.aT;
        this.a.ae = this.a.I & ~this.a.ae;
        this.a.ae = this.a.bb | this.a.ae;
        this.a.ae = this.a.by ^ this.a.ae;
        this.a.ae = this.a.c & ~this.a.ae;
        // b is rebuilt from aT, bb, ck, c and bM and accumulated into N; N is then combined with
        // F, V, h, p and aL in the next block.
        this.a.b = this.a.aT ^ this.a.b;
        this.a.b |= this.a.bb;
        this.a.b = this.a.ck ^ this.a.b;
        this.a.b &= this.a.c;
        this.a.b = this.a.bM ^ this.a.b;
        this.a.N ^= this.a.b;
        // b = N & F, so V & b is V & N & F. bM becomes N & ~(V & F), and the next step keeps the
        // bits of aL where that is clear.
        this.a.b = this.a.N & this.a.F;
        this.a.bM = this.a.V & this.a.b;
        this.a.bM = this.a.N ^ this.a.bM;
        this.a.bM = this.a.aL & ~this.a.bM;
        this.a.ck = this.a.V & this.a.b;
        this.a.by = this.a.V & ~this.a.N;
        this.a.by = this.a.F ^ this.a.by;
        this.a.by |= this.a.aL;
        // bG = N & h and aD = h & ~bG (that is h & ~N); cp = N & ~h, and later b = h & ~N and bZ =
        // N ^ h describe the same overlap of N and h.
        this.a.bG = this.a.N & this.a.h;
        this.a.aD = this.a.h & ~this.a.bG;
        this.a.cE = this.a.N ^ this.a.cE;
        this.a.aW = this.a.V & ~this.a.N;
        this.a.cp = this.a.N & ~this.a.h;
        // cl = F ^ N is the shared operand for bO, aE, cz, cm, aw and cj.
        this.a.cl = this.a.F ^ this.a.N;
        this.a.bO = this.a.V & ~this.a.cl;
        this.a.bO = this.a.F ^ this.a.bO;
        this.a.bO = this.a.aL & this.a.bO;
        this.a.bO = this.a.N ^ this.a.bO;
        this.a.aE = this.a.V & ~this.a.cl;
        this.a.aE = this.a.b ^ this.a.aE;
        this.a.aE &= ~this.a.aL;
        this.a.cz = this.a.V & this.a.cl;
        this.a.cm = this.a.V & this.a.cl;
        this.a.aw = this.a.cl ^ this.a.aw;
        this.a.aw &= ~this.a.aL;
        this.a.cj = this.a.V & ~this.a.cl;
        // cu = N & p and cA = F | N; aW becomes (F | N) ^ (V & ~N), and bh and bM both read it
        // before aW is reassigned.
        this.a.cu = this.a.N & this.a.p;
        this.a.cA = this.a.F | this.a.N;
        this.a.aW = this.a.cA ^ this.a.aW;
        this.a.bh = this.a.aW | this.a.aL;
        this.a.bh = this.a.cm ^ this.a.bh;
        this.a.bM = this.a.aW ^ this.a.bM;
        this.a.cA = this.a.V & ~this.a.cA;
        this.a.cA = this.a.b ^ this.a.cA;
        this.a.aw = this.a.cA ^ this.a.aw;
        this.a.cA = this.a.aL & this.a.cA;
        // b is reused as h & ~N only after cA has consumed the old N & F value.
        this.a.b = this.a.h & ~this.a.N;
        // aW = F & ~N enters cz, cw and cs, then is widened by N to aW | N, which equals F | N,
        // and in that form is read by ch, cj and cm.
        this.a.aW = this.a.F & ~this.a.N;
        this.a.cz = this.a.aW ^ this.a.cz;
        this.a.by = this.a.cz ^ this.a.by;
        this.a.cz = this.a.aW | this.a.aL;
        this.a.cw = this.a.V & ~this.a.aW;
        this.a.cs = this.a.aW ^ this.a.cs;
        this.a.aV = this.a.cs & ~this.a.aL;
        this.a.aV = this.a.cE ^ this.a.aV;
        this.a.cs = this.a.cs & ~this.a.aL;
        this.a.cs = this.a.F ^ this.a.cs;
        this.a.aW |= this.a.N;
        this.a.ch = this.a.V & this.a.aW;
        this.a.ch = this.a.ch & ~this.a.aL;
        this.a.cj = this.a.aW ^ this.a.cj;
        this.a.cj &= this.a.aL;
        this.a.cj = this.a.cm ^ this.a.cj;
        this.a.cm = this.a.V & this.a.aW;
        this.a.cm = this.a.aW ^ this.a.cm;
        this.a.cm &= ~this.a.aL;
        this.a.cm = this.a.cE ^ this.a.cm;
        // cE is reused as N | h after cm read its old value; aW = cE & ~h gives N & ~h, and bj = p
        // | aW.
        this.a.cE = this.a.N | this.a.h;
        this.a.aW = this.a.cE & ~this.a.h;
        this.a.bj = this.a.p | this.a.aW;
        // bZ = N & ~F feeds ck, cw and am; ck is XORed into cA before being narrowed by ~aL, so cA
        // gets the unmasked form.
        this.a.bZ = this.a.N & ~this.a.F;
        this.a.ck = this.a.bZ ^ this.a.ck;
        this.a.cA = this.a.ck ^ this.a.cA;
        this.a.ck &= ~this.a.aL;
        this.a.ck = this.a.N ^ this.a.ck;
        this.a.cw = this.a.bZ ^ this.a.cw;
        this.a.cz = this.a.cw ^ this.a.cz;
        this.a.cw = this.a.V & this.a.bZ;
        this.a.cw = this.a.cl ^ this.a.cw;
        this.a.ch = this.a.cw ^ this.a.ch;
        this.a.am = this.a.bZ ^ this.a.am;
        this.a.cw = this.a.am & ~this.a.aL;
        this.a.cw = this.a.bZ ^ this.a.cw;
        this.a.am &= ~this.a.aL;
        this.a.am = this.a.V ^ this.a.am;
        // bZ is reused for N ^ h once all N & ~F terms have been consumed.
        this.a.bZ = this.a.N ^ this.a.h;
        // cl = A & aT, where aT is still bF & ~k; ai combines it with its earlier I-masked value
        // and bb, then with the I-derived cl, and that sum becomes ae together with H.
        this.a.cl = this.a.A & this.a.aT;
        this.a.ai = this.a.cl ^ this.a.ai;
        this.a.ai &= ~this.a.bb;
        this.a.cl = this.a.I & ~this.a.aT;
        this.a.cl = this.a.bs ^ this.a.cl;
        this.a.ai = this.a.cl ^ this.a.ai;
        this.a.ae = this.a.ai ^ this.a.ae;
        this.a.ae = this.a.ae ^ this.a.H;
        // aT = bk ^ (A & ~aT) uses bk = k | bF; bk is then reassigned to aa ^ (I & ~aT), so bS
        // must read this new bk.
        this.a.aT = this.a.A & ~this.a.aT;
        this.a.aT = this.a.bk ^ this.a.aT;
        this.a.bk = this.a.I & ~this.a.aT;
        this.a.bk = this.a.aa ^ this.a.bk;
        this.a.bS = this.a.bk ^ this.a.bS;
        this.a.bS = this.a.c & ~this.a.bS;
        this.a.aT = this.a.I & this.a.aT;
        this.a.aT = this.a.bI ^ this.a.aT;
        this.a.aY = this.a.aT ^ this.a.aY;
        this.a.bS = this.a.aY ^ this.a.bS;
        this.a.T ^= this.a.bS;
        // bS and aY both take h & T; bx is reused as T & ~bx, where bx held h & ~L.
        this.a.bS = this.a.h & this.a.T;
        this.a.aY = this.a.h & this.a.T;
        this.a.bx = this.a.T & ~this.a.bx;
        // t, cB, S and X combine aN with words from the H/f block; S is then rebuilt from aN, bY,
        // Z, au and bt and XORed with X before going into u.
        this.a.t ^= this.a.aN;
        this.a.cC = this.a.t ^ this.a.cC;
        this.a.cB = this.a.aN ^ this.a.cB;
        this.a.S = this.a.cB ^ this.a.S;
        this.a.X = this.a.S ^ this.a.X;
        this.a.S = this.a.H & ~this.a.aN;
        this.a.S = this.a.bY ^ this.a.S;
        this.a.S &= ~this.a.Z;
        this.a.S = this.a.au ^ this.a.S;
        this.a.S = this.a.bt & ~this.a.S;
        this.a.S = this.a.X ^ this.a.S;
        this.a.u ^= this.a.S;
        // S = (e | u) & ~e reduces to u & ~e: with e=1100 and u=1010 that is 1110, then 0010. X,
        // au, bY and cB each start from K | S so they can be finished differently.
        this.a.S = this.a.e | this.a.u;
        this.a.S &= ~this.a.e;
        this.a.X = this.a.K | this.a.S;
        this.a.X = this.a.e ^ this.a.X;
        this.a.au = this.a.K | this.a.S;
        this.a.bY = this.a.K | this.a.S;
        this.a.cB = this.a.K | this.a.S;
        // t = S ^ (e & ~u & ~K) is then replaced by the bits of bK where it is clear.
        this.a.t = this.a.e & ~this.a.u;
        this.a.t &= ~this.a.K;
        this.a.t = this.a.S ^ this.a.t;
        this.a.t = this.a.bK & ~this.a.t;
        // S is reused in turn as u & e, then u & ~e, then bK & u; each value is consumed by aT,
        // bI, au and bk before the next assignment.
        this.a.S = this.a.u & this.a.e;
        this.a.aT = this.a.e & ~this.a.S;
        this.a.bI = this.a.K | this.a.aT;
        this.a.bI = this.a.S ^ this.a.bI;
        this.a.S = this.a.u & ~this.a.e;
        this.a.au = this.a.S ^ this.a.au;
        this.a.au = this.a.bK & ~this.a.au;
        this.a.bk = this.a.S & ~this.a.K;
        this.a.bk = this.a.bK & ~this.a.bk;
        this.a.S &= ~this.a.K;
        this.a.S = this.a.aT ^ this.a.S;
        this.a.au = this.a.S ^ this.a.au;
        this.a.bk = this.a.S ^ this.a.bk;
        this.a.S = this.a.bK & this.a.u;
        // aT = u ^ e is the shared operand for bY, X and the later aT chain; the bY copy of K | S
        // is XORed with it and then folded into S (bK & u).
        this.a.aT = this.a.u ^ this.a.e;
        this.a.bY = this.a.aT ^ this.a.bY;
        this.a.S = this.a.bY ^ this.a.S;
        this.a.bY = this.a.bK & this.a.aT;
        this.a.bY = this.a.X ^ this.a.bY;
        this.a.bY &= this.a.m;
        this.a.X = this.a.K | this.a.aT;
        this.a.X = this.a.u ^ this.a.X;
        this.a.t = this.a.X ^ this.a.t;
        this.a.bY = this.a.t ^ this.a.bY;
        // t must read bY before bY is masked: t keeps the bits of bu outside bY, and bY then keeps
        // its own bits outside bu. With bY=1100 and bu=1010, t becomes 0010 and bY becomes 0100.
        this.a.t = this.a.bu & ~this.a.bY;
        this.a.bY &= ~this.a.bu;
        this.a.X = this.a.K | this.a.aT;
        this.a.X = this.a.e ^ this.a.X;
        this.a.aa = this.a.bK & ~this.a.X;
        this.a.aa = this.a.cB ^ this.a.aa;
        this.a.aa = this.a.m & this.a.aa;
        this.a.aa = this.a.au ^ this.a.aa;
        // t = aa ^ (bu & ~bY) goes into al; al then masks cw, bM, aV, cs, aE, bh, cA and am, each
        // pairing an al-selected term with a partner computed in the N block.
        this.a.t = this.a.aa ^ this.a.t;
        this.a.al ^= this.a.t;
        this.a.cw = this.a.al & this.a.cw;
        this.a.cw = this.a.ck ^ this.a.cw;
        this.a.bM = this.a.al & this.a.bM;
        this.a.bM = this.a.cz ^ this.a.bM;
        this.a.aV = this.a.al & ~this.a.aV;
        this.a.aV = this.a.cm ^ this.a.aV;
        this.a.cs = this.a.al & ~this.a.cs;
        this.a.cs = this.a.ch ^ this.a.cs;
        this.a.aE = this.a.al & ~this.a.aE;
        this.a.aE = this.a.aw ^ this.a.aE;
        this.a.bh = this.a.al & this.a.bh;
        this.a.bh = this.a.cj ^ this.a.bh;
        this.a.cA = this.a.al & ~this.a.cA;
        this.a.cA = this.a.by ^ this.a.cA;
        this.a.am = this.a.al & this.a.am;
        this.a.am = this.a.bO ^ this.a.am;
        // bY = aa ^ (bY & ~bu) goes into ab, using the same aa as t.
        this.a.bY = this.a.aa ^ this.a.bY;
        this.a.ab ^= this.a.bY;
        // X becomes S ^ (m & ~(e ^ (bK & ~X))), starting from X = e ^ (K | aT) computed just
        // above; aT follows a similar path with bI and bk.
        this.a.X = this.a.bK & ~this.a.X;
        this.a.X = this.a.e ^ this.a.X;
        this.a.X = this.a.m & ~this.a.X;
        this.a.X = this.a.S ^ this.a.X;
        this.a.aT = this.a.bK & this.a.aT;
        this.a.aT = this.a.bI ^ this.a.aT;
        this.a.aT = this.a.m & this.a.aT;
        this.a.aT = this.a.bk ^ this.a.aT;
        // bk = X ^ (bu & ~aT) goes into l; l and P then give bk = l | P through P ^ (l & ~P):
        // l=1100 and P=1010 yield 0100, then 1110.
        this.a.bk = this.a.bu & ~this.a.aT;
        this.a.bk = this.a.X ^ this.a.bk;
        this.a.l ^= this.a.bk;
        this.a.bk = this.a.l & ~this.a.P;
        this.a.bk = this.a.P ^ this.a.bk;
        // bI = l & P, while S = P ^ (l & P) leaves P & ~l (1010 and 1100 give 0010); bY and S then
        // take bE into account.
        this.a.bI = this.a.l & this.a.P;
        this.a.S = this.a.l & this.a.P;
        this.a.S = this.a.P ^ this.a.S;
        this.a.bY = this.a.S & ~this.a.bE;
        this.a.bY = this.a.bI ^ this.a.bY;
        this.a.S &= ~this.a.bE;
        this.a.bI = this.a.l & ~this.a.P;
        // aT becomes (X ^ (aT & ~bu)) ^ bt; with aF it yields the partitions used below: X = aT &
        // ~aF, aa and bO both aT | aF, aw the XOR and ch the overlap.
        this.a.aT = this.a.aT & ~this.a.bu;
        this.a.aT = this.a.X ^ this.a.aT;
        this.a.aT = this.a.aT ^ this.a.bt;
        this.a.X = this.a.aT & ~this.a.aF;
        this.a.aa = this.a.X | this.a.aF;
        this.a.bO = this.a.aT | this.a.aF;
        this.a.by = this.a.ap | this.a.bO;
        this.a.cj = this.a.ap | this.a.bO;
        this.a.aw = this.a.aT ^ this.a.aF;
        this.a.ch = this.a.aF & this.a.aT;
        // cm = aF & ~aT, and cz = aF & ~cm gives back aF & aT: aF=1100 and aT=1010 give cm=0100
        // and cz=1000.
        this.a.cm = this.a.aF & ~this.a.aT;
        this.a.cj = this.a.cm ^ this.a.cj;
        this.a.cz = this.a.aF & ~this.a.cm;
        // bv is rebuilt from H & aN and cc (now bY & f), cleared where Z is set, mixed with cC,
        // masked by bt and XORed with cD before going into bC, which controls the large block that
        // follows.
        this.a.ck = this.a.H & this.a.aN;
        this.a.ck = this.a.cc ^ this.a.ck;
        this.a.bv = this.a.ck ^ this.a.bv;
        this.a.bv &= ~this.a.Z;
        this.a.bv = this.a.cC ^ this.a.bv;
        this.a.bv = this.a.bt & this.a.bv;
        this.a.bv = this.a.cD ^ this.a.bv;
        this.a.bC ^= this.a.bv;
        // bv = a ^ bC uses the state field named a; cD = K | bC, and several words combine bC with
        // W, ba, ca, o and E, most of them then widened by E.
        this.a.bv = this.a.a ^ this.a.bC;
        this.a.cD = this.a.K | this.a.bC;
        this.a.cC = this.a.bC & ~this.a.W;
        this.a.cC = this.a.bL ^ this.a.cC;
        this.a.cC |= this.a.E;
        this.a.ck = this.a.ba & ~this.a.bC;
        this.a.ck = this.a.cF ^ this.a.ck;
        this.a.ck |= this.a.E;
        this.a.ca = this.a.bC & ~this.a.ca;
        this.a.ca = this.a.d ^ this.a.ca;
        this.a.cC = this.a.ca ^ this.a.cC;
        this.a.ca = this.a.bC & this.a.o;
        this.a.ca = this.a.s ^ this.a.ca;
        this.a.ca |= this.a.E;
        this.a.ca = this.a.bv ^ this.a.ca;
        this.a.bL = this.a.bC & ~this.a.bL;
        this.a.bL = this.a.W ^ this.a.bL;
        this.a.bL |= this.a.E;
        // W = ba ^ (bC & ba) leaves ba & ~bC; bv is then W ^ (W & ~E), which is W & E, widened by
        // M.
        this.a.W = this.a.bC & this.a.ba;
        this.a.W = this.a.ba ^ this.a.W;
        this.a.bv = this.a.W & ~this.a.E;
        this.a.bv = this.a.W ^ this.a.bv;
        this.a.bv |= this.a.M;
        // W is reused as bC & ~aP; s, d and cc are taken from it here, and it keeps this value
        // until bX and cg read it again much later.
        this.a.W = this.a.bC & ~this.a.aP;
        this.a.s = this.a.be & this.a.W;
        this.a.d = this.a.W ^ this.a.be;
        this.a.d &= this.a.K;
        this.a.d &= ~this.a.cF;
        this.a.cc = this.a.W & this.a.K;
        // cg = bH ^ (bC & ~cg) goes into r, then bv ^ r goes into bi; bv is reset to P ^ bi only
        // after that.
        this.a.cg = this.a.bC & ~this.a.cg;
        this.a.cg = this.a.bH ^ this.a.cg;
        this.a.r = this.a.cg ^ this.a.r;
        this.a.bv = this.a.r ^ this.a.bv;
        this.a.bi = this.a.bv ^ this.a.bi;
        this.a.bv = this.a.P ^ this.a.bi;
        // r = (bv ^ l) | bE; cg and bH both start from l & ~bv, and bH becomes bv | l after the
        // XOR with bv.
        this.a.r = this.a.bv ^ this.a.l;
        this.a.r |= this.a.bE;
        this.a.cg = this.a.l & ~this.a.bv;
        this.a.bH = this.a.l & ~this.a.bv;
        this.a.bH = this.a.bv ^ this.a.bH;
        this.a.bH |= this.a.bE;
        // t = bi & ~P is the operand for bI, au, cB, ai, cl and bk, most of which are then
        // finished with bE through |, & or & ~.
        this.a.t = this.a.bi & ~this.a.P;
        this.a.bI = this.a.t ^ this.a.bI;
        this.a.bI &= this.a.bE;
        this.a.bI = this.a.bk ^ this.a.bI;
        this.a.au = this.a.bi & ~this.a.t;
        this.a.au = this.a.l & ~this.a.au;
        this.a.au = this.a.t ^ this.a.au;
        this.a.au |= this.a.bE;
        this.a.cB = this.a.l & this.a.t;
        this.a.cB &= ~this.a.bE;
        this.a.ai = this.a.t & ~this.a.bE;
        this.a.ai = this.a.l ^ this.a.ai;
        this.a.cl = this.a.t ^ this.a.l;
        this.a.bs = this.a.cl | this.a.bE;
        this.a.bs = this.a.bk ^ this.a.bs;
        // bk = bv ^ (l & ~t); bv = bk | bE must be taken before bk is XORed with bE.
        this.a.bk = this.a.l & ~this.a.t;
        this.a.bk = this.a.bv ^ this.a.bk;
        this.a.bv = this.a.bk | this.a.bE;
        this.a.bk = this.a.bk ^ this.a.bE;
        // i = P & ~bi, so cg = bi | i equals bi | P: bi=1100 and P=1010 give i=0010 and cg=1110.
        this.a.i = this.a.P & ~this.a.bi;
        this.a.cg = this.a.i ^ this.a.cg;
        this.a.S = this.a.cg ^ this.a.S;
        this.a.cg = this.a.bi | this.a.i;
        // aH, cx, cl and ce all begin from cg-masked terms; cx must read cl before cl is rebuilt
        // from l & cg.
        this.a.aH = this.a.l & this.a.cg;
        this.a.aH = this.a.i ^ this.a.aH;
        this.a.cx = this.a.bE & this.a.cg;
        this.a.cx = this.a.cl ^ this.a.cx;
        this.a.cl = this.a.l & this.a.cg;
        this.a.cl = this.a.t ^ this.a.cl;
        this.a.cl ^= this.a.bE;
        this.a.ce = this.a.l & this.a.cg;
        this.a.ce = this.a.bi ^ this.a.ce;
        this.a.ce |= this.a.bE;
        // i is reused as l & i, then l & bi twice, then t ^ i with t = P & bi; ce, au and bH
        // consume the values in between.
        this.a.i = this.a.l & this.a.i;
        this.a.i = this.a.t ^ this.a.i;
        this.a.ce = this.a.i ^ this.a.ce;
        this.a.i = this.a.l & this.a.bi;
        this.a.au = this.a.i ^ this.a.au;
        this.a.i = this.a.l & this.a.bi;
        this.a.t = this.a.P & this.a.bi;
        this.a.i = this.a.t ^ this.a.i;
        this.a.bH = this.a.i ^ this.a.bH;
        // t ^ l goes into bv; t is then rebuilt as ((cg ^ (l & ~(bi | P))) & ~bE) ^ aH.
        this.a.t = this.a.t ^ this.a.l;
        this.a.bv = this.a.t ^ this.a.bv;
        this.a.t = this.a.bi | this.a.P;
        this.a.t = this.a.l & ~this.a.t;
        this.a.t = this.a.cg ^ this.a.t;
        this.a.t &= ~this.a.bE;
        this.a.t = this.a.aH ^ this.a.t;
        // aS = aU ^ (bC & ~aS), cleared where E is set; aU is reused afterwards as aP ^ bC.
        this.a.aS = this.a.bC & ~this.a.aS;
        this.a.aS = this.a.aU ^ this.a.aS;
        this.a.aS &= ~this.a.E;
        this.a.aU = this.a.aP ^ this.a.bC;
        this.a.cc = this.a.aU ^ this.a.cc;
        this.a.cc |= this.a.cF;
        // aH = (aP & bC) ^ (be & bC), widened by K. cg holds aP & bC here, and i, bX, bD and bU
        // mask be with it or its complement.
        this.a.aH = this.a.be & this.a.bC;
        this.a.cg = this.a.aP & this.a.bC;
        this.a.aH = this.a.cg ^ this.a.aH;
        this.a.aH |= this.a.K;
        this.a.i = this.a.be & ~this.a.cg;
        this.a.i = this.a.cg ^ this.a.i;
        this.a.i &= ~this.a.cF;
        this.a.bX = this.a.be & ~this.a.cg;
        this.a.bX = this.a.W ^ this.a.bX;
        this.a.bX &= ~this.a.K;
        this.a.bD = this.a.be & ~this.a.cg;
        this.a.bD = this.a.bC ^ this.a.bD;
        this.a.bX = this.a.bD ^ this.a.bX;
        // d collects bX, bD and the earlier W-based d, widened by bK; together with i it forms the
        // word XORed into bn.
        this.a.d = this.a.bX ^ this.a.d;
        this.a.d |= this.a.bK;
        this.a.bX = this.a.be & this.a.cg;
        this.a.bX = this.a.W ^ this.a.bX;
        this.a.bX &= ~this.a.K;
        this.a.bD = this.a.bC & ~this.a.cg;
        this.a.bD = this.a.be & ~this.a.bD;
        this.a.bU = this.a.be & this.a.cg;
        this.a.bU |= this.a.K;
        this.a.bU = this.a.aU ^ this.a.bU;
        this.a.i = this.a.bU ^ this.a.i;
        this.a.d = this.a.i ^ this.a.d;
        this.a.bn ^= this.a.d;
        // With bn updated, aa, d, bU, aU, au, bv, an and bN each combine bn with another word,
        // most of them one of the aT/aF partitions, and many are then gated by ap.
        this.a.aa = this.a.bn & this.a.aa;
        this.a.aa = this.a.cm ^ this.a.aa;
        this.a.aa |= this.a.ap;
        this.a.d = this.a.bn & ~this.a.cm;
        this.a.d = this.a.cm ^ this.a.d;
        this.a.i = this.a.ap | this.a.d;
        this.a.bU = this.a.bn & ~this.a.cm;
        this.a.aU = this.a.bn & this.a.cm;
        this.a.aU = this.a.aF ^ this.a.aU;
        this.a.au = this.a.bn & this.a.au;
        this.a.au = this.a.bv ^ this.a.au;
        // bv = aw ^ (bn & aT); bQ and bw both take ap | bv because bQ is later XORed with ch and
        // bw with aU.
        this.a.bv = this.a.bn & this.a.aT;
        this.a.bv = this.a.aw ^ this.a.bv;
        this.a.bQ = this.a.ap | this.a.bv;
        this.a.bw = this.a.ap | this.a.bv;
        this.a.an = this.a.bn & this.a.aw;
        this.a.by = this.a.an ^ this.a.by;
        this.a.an = this.a.bn & this.a.X;
        this.a.bN = this.a.bn & this.a.aT;
        this.a.bN = this.a.bN & ~this.a.ap;
        this.a.bN = this.a.aU ^ this.a.bN;
        // r becomes cf & (ai ^ (bn & ~r)) and waits until cB is finished; r ^ cB then goes into o.
        this.a.r = this.a.bn & ~this.a.r;
        this.a.r = this.a.ai ^ this.a.r;
        this.a.r = this.a.cf & this.a.r;
        // X ^= bn, then ap | X, then d ^ X; d at this point is cm ^ (bn & ~cm), which is cm | bn.
        this.a.X ^= this.a.bn;
        this.a.X = this.a.ap | this.a.X;
        this.a.X = this.a.d ^ this.a.X;
        // d is reused as cm ^ (bn & cm), which is cm & ~bn, then cleared where ap is set.
        this.a.d = this.a.bn & this.a.cm;
        this.a.d = this.a.cm ^ this.a.d;
        this.a.d &= ~this.a.ap;
        this.a.ai = this.a.ap & ~this.a.bn;
        // cm becomes ((bn & cm) ^ aT) | ap and is later XORed with ch; ch is reused several times
        // for bn-masked terms, each consumed at once by bQ, cm, r or i.
        this.a.cm = this.a.bn & this.a.cm;
        this.a.cm = this.a.aT ^ this.a.cm;
        this.a.cm |= this.a.ap;
        this.a.aU = this.a.bn & ~this.a.aT;
        this.a.aU = this.a.aF ^ this.a.aU;
        this.a.aM = this.a.aU & this.a.ap;
        this.a.aM = this.a.bv ^ this.a.aM;
        this.a.bw = this.a.aU ^ this.a.bw;
        this.a.ch = this.a.bn & this.a.ch;
        this.a.ch = this.a.bO ^ this.a.ch;
        this.a.bQ = this.a.ch ^ this.a.bQ;
        this.a.ch = this.a.bn & ~this.a.aF;
        this.a.ch = this.a.aT ^ this.a.ch;
        this.a.cm = this.a.ch ^ this.a.cm;
        this.a.ce = this.a.bn & ~this.a.ce;
        this.a.ce = this.a.t ^ this.a.ce;
        this.a.ch = this.a.bn & ~this.a.aT;
        this.a.ch = this.a.bO ^ this.a.ch;
        this.a.cB = this.a.bn & ~this.a.cB;
        this.a.cB = this.a.bk ^ this.a.cB;
        this.a.r = this.a.cB ^ this.a.r;
        this.a.o ^= this.a.r;
        this.a.r = this.a.bn & ~this.a.aw;
        this.a.r = this.a.cz ^ this.a.r;
        this.a.r |= this.a.ap;
        this.a.r = this.a.ch ^ this.a.r;
        this.a.ch = this.a.bn & this.a.aT;
        this.a.ch = this.a.aT ^ this.a.ch;
        this.a.i = this.a.ch ^ this.a.i;
        // cl becomes t ^ (cl | bn), and bH becomes ((bI ^ (bn & ~bH)) & cf) ^ au, which is
        // accumulated into bb.
        this.a.cl |= this.a.bn;
        this.a.cl = this.a.t ^ this.a.cl;
        this.a.bH = this.a.bn & ~this.a.bH;
        this.a.bH = this.a.bI ^ this.a.bH;
        this.a.bH &= this.a.cf;
        this.a.bH = this.a.au ^ this.a.bH;
        this.a.bb = this.a.bH ^ this.a.bb;
        // S is finished with ay and its complement is stored in ce; bs likewise ends with K and
        // its complement goes to cl. ~ flips every bit, so ce and S, and cl and bs, never share a
        // set bit.
        this.a.S = this.a.bn & this.a.S;
        this.a.S = this.a.bY ^ this.a.S;
        this.a.S = this.a.cf & ~this.a.S;
        this.a.S = this.a.ce ^ this.a.S;
        this.a.S = this.a.S ^ this.a.ay;
        this.a.ce = ~this.a.S;
        this.a.bs = this.a.bn & ~this.a.bs;
        this.a.bs = this.a.cx ^ this.a.bs;
        this.a.bs = this.a.cf & ~this.a.bs;
        this.a.bs = this.a.cl ^ this.a.bs;
        this.a.bs = this.a.bs ^ this.a.K;
        this.a.cl = ~this.a.bs;
        this.a.aw = this.a.aw ^ this.a.bn;
        this.a.aa = this.a.aw ^ this.a.aa;
        // bR = cF ^ (bC & bR) joins bL, which is then widened by M; bR is then reset from bC ^ (be
        // & bC), which is bC & ~be, cleared where K is set, XORed with aP and widened by cF.
        this.a.bR = this.a.bC & this.a.bR;
        this.a.bR = this.a.cF ^ this.a.bR;
        this.a.bL = this.a.bR ^ this.a.bL;
        this.a.bL |= this.a.M;
        this.a.bR = this.a.be & this.a.bC;
        this.a.bR = this.a.bC ^ this.a.bR;
        this.a.bR &= ~this.a.K;
        this.a.bR = this.a.aP ^ this.a.bR;
        this.a.bR |= this.a.cF;
        this.a.aw = this.a.be & ~this.a.bC;
        this.a.aw &= ~this.a.K;
        // The field a is overwritten only after bv used it; a = B ^ (bC & ~a) joins ck and bL, and
        // bL goes into Z.
        this.a.a = this.a.bC & ~this.a.a;
        this.a.a = this.a.B ^ this.a.a;
        this.a.ck = this.a.a ^ this.a.ck;
        this.a.bL = this.a.ck ^ this.a.bL;
        this.a.Z ^= this.a.bL;
        // bL and ck both take Z & ~ae because ck is next XORed with s while bL is XORed with t and
        // then used to mask aT.
        this.a.bL = this.a.Z & ~this.a.ae;
        this.a.ck = this.a.Z & ~this.a.ae;
        // av and bA are built from bC and their old values; bA and aS combine into ad, which then
        // gates cs, am, cw and aV from the al block.
        this.a.av = this.a.bC & ~this.a.av;
        this.a.av = this.a.ba ^ this.a.av;
        this.a.av &= ~this.a.E;
        this.a.bA = this.a.bC & ~this.a.bA;
        this.a.bA = this.a.af ^ this.a.bA;
        this.a.aS = this.a.bA ^ this.a.aS;
        this.a.aS &= ~this.a.M;
        this.a.aS = this.a.cC ^ this.a.aS;
        this.a.ad = this.a.aS ^ this.a.ad;
        // bu, am and aI each receive a result, and its complement is stored right away in cs, aE
        // and cw; for example bu ending in 0101 makes cs end in 1010.
        this.a.cs = this.a.ad & ~this.a.cs;
        this.a.cs = this.a.cA ^ this.a.cs;
        this.a.bu ^= this.a.cs;
        this.a.cs = ~this.a.bu;
        this.a.am = this.a.ad & this.a.am;
        this.a.am = this.a.aE ^ this.a.am;
        this.a.am = this.a.am ^ this.a.cF;
        this.a.aE = ~this.a.am;
        this.a.cw = this.a.ad & ~this.a.cw;
        this.a.cw = this.a.bh ^ this.a.cw;
        this.a.aI ^= this.a.cw;
        this.a.cw = ~this.a.aI;
        this.a.aV = this.a.ad & this.a.aV;
        this.a.aV = this.a.bM ^ this.a.aV;
        this.a.k ^= this.a.aV;
        // aV is first bC ^ be for aH, then aP | bC; bM and the cg chain read that union until aV
        // is narrowed to aP & ~bC and ORed into K.
        this.a.aV = this.a.bC ^ this.a.be;
        this.a.aH = this.a.aV ^ this.a.aH;
        this.a.aV = this.a.aP | this.a.bC;
        this.a.bM = this.a.be & ~this.a.aV;
        this.a.bM = this.a.cg ^ this.a.bM;
        // cg is rebuilt three times from be and aV with K gating, each time with a different
        // partner, and the results go into s, cc and bR in turn.
        this.a.cg = this.a.be & this.a.aV;
        this.a.cg = this.a.aV ^ this.a.cg;
        this.a.cg |= this.a.K;
        this.a.cg = this.a.bM ^ this.a.cg;
        this.a.s = this.a.aV ^ this.a.s;
        this.a.s &= ~this.a.cF;
        this.a.s = this.a.cg ^ this.a.s;
        this.a.cg = this.a.be & ~this.a.aV;
        this.a.cg = this.a.aP ^ this.a.cg;
        this.a.cg &= ~this.a.K;
        this.a.cg = this.a.cy ^ this.a.cg;
        this.a.cc = this.a.cg ^ this.a.cc;
        this.a.cg = this.a.be & ~this.a.aV;
        this.a.cg = this.a.W ^ this.a.cg;
        this.a.cg &= this.a.K;
        this.a.cg = this.a.aP ^ this.a.cg;
        this.a.bR = this.a.cg ^ this.a.bR;
        this.a.bR |= this.a.bK;
        // bR collects s and the cg chain, widened by bK, and is XORed into f; from here the new f,
        // together with aG, v, Z and ae set earlier, drives the next block.
        this.a.bR = this.a.s ^ this.a.bR;
        this.a.f ^= this.a.bR;
        // bR and bh both start from f & ~aG because bR later takes aJ and D while bh takes v.
        this.a.bR = this.a.f & ~this.a.aG;
        // s = f & ~ae, so cg = Z & ~(f & ~s) equals Z & ~(f & ae): with f=1100 and ae=1010, s is
        // 0100 and f & ~s is 1000.
        this.a.s = this.a.f & ~this.a.ae;
        this.a.cg = this.a.f & ~this.a.s;
        this.a.cg = this.a.Z & ~this.a.cg;
        this.a.ck = this.a.s ^ this.a.ck;
        this.a.W = this.a.s ^ this.a.Z;
        this.a.cy = this.a.Z & this.a.s;
        this.a.bM = this.a.Z & this.a.s;
        this.a.bh = this.a.f & ~this.a.aG;
        this.a.bh = this.a.v ^ this.a.bh;
        this.a.cA = this.a.f & ~this.a.v;
        // aS = f ^ v feeds cC, bA, af and ba; aS is then reused as v | f and (v | f) & ~v, which
        // equals f & ~v.
        this.a.aS = this.a.f ^ this.a.v;
        this.a.cC = this.a.aG | this.a.aS;
        this.a.bA = this.a.aS & ~this.a.aG;
        this.a.af = this.a.aG | this.a.aS;
        this.a.ba = this.a.aS & ~this.a.aG;
        this.a.a = this.a.Z & this.a.f;
        this.a.cx = this.a.Z & ~this.a.f;
        this.a.bY = this.a.aG | this.a.f;
        this.a.bY = this.a.aS ^ this.a.bY;
        this.a.aS = this.a.v | this.a.f;
        this.a.bH = this.a.aG | this.a.aS;
        this.a.aS &= ~this.a.v;
        this.a.au = this.a.aG | this.a.aS;
        this.a.bH = this.a.aS ^ this.a.bH;
        // aS and bI are reused for Z & f and Z & ~f; t = ae | f gives ch, cz, cB and bL before t
        // is reset to s ^ (Z & ~f).
        this.a.aS = this.a.Z & this.a.f;
        this.a.bI = this.a.Z & ~this.a.f;
        this.a.t = this.a.ae | this.a.f;
        this.a.ch = this.a.t ^ this.a.Z;
        this.a.cz = this.a.Z & ~this.a.t;
        this.a.cz = this.a.ae ^ this.a.cz;
        this.a.cB = this.a.Z & ~this.a.t;
        this.a.bL = this.a.t ^ this.a.bL;
        this.a.bL = this.a.aT & ~this.a.bL;
        this.a.t = this.a.Z & ~this.a.f;
        this.a.t = this.a.s ^ this.a.t;
        // bk = f & v and bO = v & ~bk, i.e. v & ~f; bJ absorbs bk before bk is reset to ae & ~f.
        this.a.bk = this.a.f & this.a.v;
        this.a.bO = this.a.v & ~this.a.bk;
        this.a.cC = this.a.bO ^ this.a.cC;
        this.a.ba = this.a.bO ^ this.a.ba;
        this.a.aU = this.a.aG | this.a.bO;
        this.a.aU = this.a.bO ^ this.a.aU;
        this.a.bJ ^= this.a.bk;
        // bk = ae & ~f is the common term for bO, cg, aS, bM, bv, as, bI and cb; bv = bk | f is
        // consumed by cy and bO before being rebuilt.
        this.a.bk = this.a.ae & ~this.a.f;
        this.a.bO = this.a.Z & ~this.a.bk;
        this.a.cg = this.a.bk ^ this.a.cg;
        this.a.aS = this.a.bk ^ this.a.aS;
        this.a.bM = this.a.bk ^ this.a.bM;
        this.a.bv = this.a.bk | this.a.f;
        this.a.cy = this.a.bv ^ this.a.cy;
        this.a.bO = this.a.bv ^ this.a.bO;
        this.a.bO &= this.a.aT;
        this.a.bv = this.a.Z & ~this.a.bk;
        this.a.bv = this.a.bk ^ this.a.bv;
        this.a.as = this.a.Z & this.a.bk;
        this.a.as = this.a.s ^ this.a.as;
        this.a.bI = this.a.bk ^ this.a.bI;
        this.a.cb = this.a.bk ^ this.a.Z;
        // aK, aJ, R, aO and cx combine ae, f and Z; aJ = ae ^ f must be read by R, aO and cx
        // before it is reused as v & ~f for bR.
        this.a.aK = this.a.Z & this.a.f;
        this.a.aK = this.a.ae ^ this.a.aK;
        this.a.aJ = this.a.ae ^ this.a.f;
        this.a.R = this.a.Z & this.a.aJ;
        this.a.R = this.a.ae ^ this.a.R;
        this.a.aO = this.a.aJ ^ this.a.Z;
        this.a.cx = this.a.aJ ^ this.a.cx;
        this.a.aJ = this.a.v & ~this.a.f;
        this.a.bR = this.a.aJ ^ this.a.bR;
        this.a.ar = this.a.f ^ this.a.aG;
        // aV held aP | bC; clearing bC leaves aP & ~bC (aP=1010 and bC=1100 give 1110, then 0010),
        // which is ORed into K.
        this.a.aV = this.a.aV & ~this.a.bC;
        this.a.K |= this.a.aV;
        this.a.K = this.a.bD ^ this.a.K;
        this.a.K &= ~this.a.cF;
        this.a.bD = this.a.be & ~this.a.bC;
        this.a.bD = this.a.bC ^ this.a.bD;
        this.a.bX = this.a.bD ^ this.a.bX;
        // K is finished with bX, bK and cc and XORed into bl; only after bl reads it is K reused
        // for aL & ~bl.
        this.a.K = this.a.bX ^ this.a.K;
        this.a.K &= ~this.a.bK;
        this.a.K = this.a.cc ^ this.a.K;
        this.a.bl = this.a.K ^ this.a.bl;
        // K, bD, bf and the first J all get aL & ~bl, while bX and bo both get bl | aL; J = aL ^
        // (aL & ~bl) then leaves aL & bl: aL=1100 and bl=1010 give 0100, then 1000.
        this.a.K = this.a.aL & ~this.a.bl;
        this.a.cc = this.a.aL ^ this.a.bl;
        this.a.bX = this.a.bl | this.a.aL;
        this.a.bD = this.a.aL & ~this.a.bl;
        this.a.bo = this.a.bl | this.a.aL;
        this.a.bf = this.a.aL & ~this.a.bl;
        this.a.J = this.a.aL & ~this.a.bl;
        this.a.J = this.a.aL ^ this.a.J;
        this.a.J &= this.a.bi;
        this.a.J = this.a.bE & ~this.a.J;
        // aA and av combine bC, B, E, M and ca, and the result is XORed into D. Every read of D
        // after this sees the new value, while earlier reads used the incoming one.
        this.a.aA = this.a.bC & ~this.a.aA;
        this.a.aA = this.a.B ^ this.a.aA;
        this.a.av = this.a.aA ^ this.a.av;
        this.a.av |= this.a.M;
        this.a.av = this.a.ca ^ this.a.av;
        this.a.D ^= this.a.av;
        // The remaining steps mostly combine the new D with L, h, T, ab and the at, aX, cq and aQ
        // words formed right after L was updated.
        this.a.av = this.a.at & ~this.a.D;
        this.a.av = this.a.L ^ this.a.av;
        this.a.av |= this.a.T;
        // ca = cq ^ (cq & ~D) leaves cq & D; aA = ca & ~T.
        this.a.ca = this.a.cq & ~this.a.D;
        this.a.ca = this.a.cq ^ this.a.ca;
        this.a.aA = this.a.ca & ~this.a.T;
        this.a.cA &= this.a.D;
        this.a.cA = this.a.aU ^ this.a.cA;
        this.a.cA &= this.a.L;
        // B = T & ~(h ^ (D | at)); it waits until ct is rebuilt as at ^ (D | ct), and then ends as
        // bV ^ (ab & ~(ct ^ B)).
        this.a.B = this.a.D | this.a.at;
        this.a.B = this.a.h ^ this.a.B;
        this.a.B = this.a.T & ~this.a.B;
        this.a.bA = this.a.D & ~this.a.bA;
        this.a.bA = this.a.bH ^ this.a.bA;
        this.a.bH = this.a.aX & ~this.a.D;
        // bV = L ^ (D | L) equals D & ~L: D=1100 and L=1010 give 1110, then 0100. It feeds aA and
        // bS before being narrowed by ~T.
        this.a.bV = this.a.D | this.a.L;
        this.a.bV = this.a.L ^ this.a.bV;
        this.a.aA = this.a.bV ^ this.a.aA;
        this.a.bS = this.a.bV ^ this.a.bS;
        this.a.bS = this.a.ab & ~this.a.bS;
        this.a.bS = this.a.aA ^ this.a.bS;
        this.a.bV &= ~this.a.T;
        // aA is reused for D | h; bg, n and aA each take T & ~(D | h) and combine it with aX, bH
        // or L.
        this.a.aA = this.a.D | this.a.h;
        this.a.bg = this.a.T & ~this.a.aA;
        this.a.bg = this.a.aX ^ this.a.bg;
        this.a.bg = this.a.ab & this.a.bg;
        this.a.n = this.a.T & ~this.a.aA;
        this.a.n = this.a.bH ^ this.a.n;
        this.a.bg = this.a.n ^ this.a.bg;
        this.a.aA = this.a.T & ~this.a.aA;
        this.a.aA = this.a.L ^ this.a.aA;
        this.a.aA = this.a.ab & ~this.a.aA;
        // aq = at ^ (D | aq) and bx ^= aq; bx is reassigned to ct ^ D only after aA has read it.
        this.a.aq = this.a.D | this.a.aq;
        this.a.aq = this.a.at ^ this.a.aq;
        this.a.bx ^= this.a.aq;
        this.a.aA = this.a.bx ^ this.a.aA;
        this.a.bx = this.a.ct ^ this.a.D;
        this.a.bV = this.a.bx ^ this.a.bV;
        // cC, aU, aY, av and aQ combine D with earlier words; aY ends as ar ^ (ab & (aU ^ aY))
        // with ar = T | D.
        this.a.cC = this.a.cC & ~this.a.D;
        this.a.cC = this.a.aU ^ this.a.cC;
        this.a.cC = this.a.L & ~this.a.cC;
        this.a.aU = this.a.aQ & ~this.a.D;
        this.a.aU = this.a.cq ^ this.a.aU;
        this.a.aY = this.a.aU ^ this.a.aY;
        this.a.aY &= this.a.ab;
        this.a.av = this.a.aU ^ this.a.av;
        this.a.aQ = this.a.aQ & ~this.a.D;
        this.a.aQ = this.a.T & ~this.a.aQ;
        this.a.aQ = this.a.bx ^ this.a.aQ;
        // bh, af, aJ and bA pair D with the v, f and aG words; af and aJ both pass through an L
        // mask, and bA through ab.
        this.a.bh = this.a.D & this.a.bh;
        this.a.bh = this.a.ar ^ this.a.bh;
        this.a.ar = this.a.T | this.a.D;
        this.a.aY = this.a.ar ^ this.a.aY;
        this.a.af = this.a.D | this.a.af;
        this.a.af = this.a.aJ ^ this.a.af;
        this.a.af &= this.a.L;
        this.a.af = this.a.bh ^ this.a.af;
        this.a.aJ = this.a.D & this.a.aJ;
        this.a.aJ = this.a.au ^ this.a.aJ;
        this.a.aJ = this.a.L & ~this.a.aJ;
        this.a.aJ = this.a.bA ^ this.a.aJ;
        this.a.bA = this.a.cq & ~this.a.D;
        this.a.bA = this.a.ct ^ this.a.bA;
        this.a.bA = this.a.bA & ~this.a.T;
        this.a.bA = this.a.ca ^ this.a.bA;
        this.a.bA = this.a.ab & ~this.a.bA;
        // bR = bY ^ (D & bR) closes cC; ba is reused twice, first for cA and then for the at, aX
        // and T term added to bA.
        this.a.bR = this.a.D & this.a.bR;
        this.a.bR = this.a.bY ^ this.a.bR;
        this.a.cC = this.a.bR ^ this.a.cC;
        this.a.ba = this.a.D & ~this.a.ba;
        this.a.ba = this.a.bJ ^ this.a.ba;
        this.a.cA = this.a.ba ^ this.a.cA;
        this.a.ba = this.a.at & ~this.a.D;
        this.a.ba = this.a.aX ^ this.a.ba;
        this.a.ba = this.a.ba & ~this.a.T;
        this.a.ba = this.a.bx ^ this.a.ba;
        this.a.bA = this.a.ba ^ this.a.bA;
        this.a.ct = this.a.D | this.a.ct;
        this.a.ct = this.a.at ^ this.a.ct;
        this.a.B = this.a.ct ^ this.a.B;
        this.a.B = this.a.ab & ~this.a.B;
        this.a.B = this.a.bV ^ this.a.B;
        // bV = h ^ (h & ~D) is h & D; after the T and D steps and the ab gate it is XORed with av.
        this.a.bV = this.a.h & ~this.a.D;
        this.a.bV = this.a.h ^ this.a.bV;
        this.a.bV = this.a.bV & ~this.a.T;
        this.a.bV = this.a.D ^ this.a.bV;
        this.a.bV = this.a.ab & this.a.bV;
        this.a.bV = this.a.av ^ this.a.bV;
        // cq becomes cq & ~D & T, then ab & ~cq and XOR with aQ; the order matters because aQ is
        // reassigned right after this read.
        this.a.cq = this.a.cq & ~this.a.D;
        this.a.cq = this.a.cq & this.a.T;
        this.a.cq = this.a.ab & ~this.a.cq;
        this.a.cq = this.a.aQ ^ this.a.cq;
        // aQ = be & aP & ~bC feeds both cD and aw, each then widened by cF and combined with aV or
        // aH; their XOR goes into x.
        this.a.aQ = this.a.aP & ~this.a.bC;
        this.a.aQ = this.a.be & this.a.aQ;
        this.a.cD = this.a.aQ ^ this.a.cD;
        this.a.cD |= this.a.cF;
        this.a.cD = this.a.aV ^ this.a.cD;
        this.a.cD &= ~this.a.bK;
        this.a.aw = this.a.aQ ^ this.a.aw;
        this.a.aw |= this.a.cF;
        this.a.aw = this.a.aH ^ this.a.aw;
        this.a.cD = this.a.aw ^ this.a.cD;
        this.a.x ^= this.a.cD;
        // aN still holds the bY ^ f value from its last assignment in the H/f block, since nothing
        // in between writes it; this final step replaces it with H & ~aN, and H is never written
        // in this round.
        this.a.aN = this.a.H & ~this.a.aN;
    }
}
