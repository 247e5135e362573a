/*
 * Stand-in: the support library's Fragment under the short name that the three list fragments
 * extend. Every short name hands on to the real android.support.v4.app.Fragment, so the
 * fragments' calls reach its lifecycle.
 */
package android.support.v4.a;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends Fragment {

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onActivityCreated */
    public void b(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /** getActivity */
    public final FragmentActivity d() {
        return getActivity();
    }

    /** getResources */
    public final Resources e() {
        return getResources();
    }

    /** onResume */
    public void j() {
        super.onResume();
    }

    /** onPause */
    public void k() {
        super.onPause();
    }

    /** onDestroy */
    public void l() {
        super.onDestroy();
    }

    /** startActivity */
    public final void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        b(savedInstanceState);
    }

    @Override
    public final void onResume() {
        j();
    }

    @Override
    public final void onPause() {
        k();
    }

    @Override
    public final void onDestroy() {
        l();
    }
}
