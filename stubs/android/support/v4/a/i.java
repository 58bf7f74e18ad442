// Stand-in for the support library's obfuscated fragment base, which no registry serves: the
// framework's lifecycle calls reach the short-named methods that the app's fragments override,
// and their super calls reach the framework's own Fragment.
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i extends Fragment {
    @Override public final void onAttach(Context context) { a(context); }
    @Override public final void onAttach(Activity activity) { a(activity); }
    @Override public final void onInflate(Activity activity, AttributeSet attrs, Bundle state) { a(activity, attrs, state); }
    @Override public final void onCreate(Bundle state) { a(state); }
    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) { return a(inflater, container, state); }
    @Override public final void onViewCreated(View view, Bundle state) { a(view, state); }
    @Override public final void onActivityCreated(Bundle state) { d(state); }
    @Override public final void onStart() { d(); }
    @Override public final void onResume() { e(); }
    @Override public final void onSaveInstanceState(Bundle state) { e(state); }
    @Override public final void onPause() { f(); }
    @Override public final void onStop() { u(); }
    @Override public final void onDestroyView() { v(); }
    @Override public final void onDestroy() { w(); }
    @Override public final void onDetach() { c(); }
    @Override public final void onRequestPermissionsResult(int code, String[] permissions, int[] results) { a(code, permissions, results); }

    public void a(Context context) { super.onAttach(context); }
    public void a(Activity activity) { super.onAttach(activity); }
    public void a(Activity activity, AttributeSet attrs, Bundle state) { super.onInflate(activity, attrs, state); }
    public void a(Bundle state) { super.onCreate(state); }
    public View a(LayoutInflater inflater, ViewGroup container, Bundle state) { return super.onCreateView(inflater, container, state); }
    public void a(View view, Bundle state) { super.onViewCreated(view, state); }
    public void d(Bundle state) { super.onActivityCreated(state); }
    public void d() { super.onStart(); }
    public void e() { super.onResume(); }
    public void e(Bundle state) { super.onSaveInstanceState(state); }
    public void f() { super.onPause(); }
    public void u() { super.onStop(); }
    public void v() { super.onDestroyView(); }
    public void w() { super.onDestroy(); }
    public void c() { super.onDetach(); }
    public void a(int code, String[] permissions, int[] results) { super.onRequestPermissionsResult(code, permissions, results); }

    /** The arguments. */
    public Bundle h() { return getArguments(); }
    /** The context. */
    public Context j() { return getContext(); }
    /** The host activity. */
    public Activity k() { return getActivity(); }
    /** The resources. */
    public Resources l() { return getResources(); }
    /** Starts an activity. */
    public void a(Intent intent) { startActivity(intent); }
    /** Asks for permissions. */
    public void a(String[] permissions, int code) { requestPermissions(permissions, code); }
    /** Keeps the instance across a configuration change. */
    public void d(boolean retain) { setRetainInstance(retain); }
}
