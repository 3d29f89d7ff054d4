package com.prinono.xhjh.my;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.prinono.xhjh.AppTestBase;
import com.prinono.xhjh.R;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;

/** Shared steps of the "my" tests. */
abstract class MySteps extends AppTestBase {

    /** The "me" drawer fragment of MainActivity. */
    static Fragment me(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.drawlayout_search_container);
    }

    /** The product classes the drawer has loaded (as its rows pass them on). */
    static ArrayList<?> classes(Activity main) {
        ArrayList<?> classes = (ArrayList<?>) member(me(main), "productClassBeanList");
        waitFor("classes", () -> classes.size() > 0);
        return classes;
    }

    /** Saves with the title's button and expects this check's toast. */
    static void submitFails(Activity edit, String toast) {
        click(edit, R.id.title_right);
        waitForToast(toast);
        assertFalse(edit.isFinishing());
    }
}
