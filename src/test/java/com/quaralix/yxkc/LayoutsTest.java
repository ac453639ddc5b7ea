/*
 * Inflates every layout file in the source layout folder under Robolectric and checks that nothing
 * its code reaches is missing. A file whose text holds the quoted "layout/<name>_0" tag is
 * inflated through DataBindingUtil, and every public final View or binding field of the binding
 * class must be filled. Any other file is inflated plainly, and each id it declares with @+id/
 * must be found in the tree.
 */
package com.quaralix.yxkc;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout inflates: a bound one through the mapper (found by its root tag), with every view
 * and included binding its binding class holds; an unbound one with every view its ids name.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflatesWithTheViewsItsCodeUses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The theme wrapper lets attributes the layouts take from AppTheme resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        // The path is relative to the working directory, so the test must run from the module
        // folder; otherwise listFiles gives null and the next line throws.
        File[] files = new File("src/main/res/layout").listFiles();
        // Keeps an empty or wrong folder from passing with no layout checked.
        assertTrue(files.length > 80);
        for (File file : files) {
            String name = file.getName().replace(".xml", "");
            String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // Looks the layout up by file name, e.g. "item_order.xml" gives "item_order".
            int id = app.getResources().getIdentifier(name, "layout", app.getPackageName());
            // The parent supplies layout params for the root, while attachToRoot false leaves the
            // result detached.
            FrameLayout parent = new FrameLayout(inflater.getContext());
            if (xml.contains("\"layout/" + name + "_0\"")) {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                assertNotNull(name + ": no binding", binding);
                // Walks from the binding class up to, but not including, ViewDataBinding, so
                // fields declared on a base binding class are checked as well.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Only public final fields hold the views and included bindings, so other
                        // fields are skipped.
                        if (!Modifier.isPublic(f.getModifiers()) || !Modifier.isFinal(f.getModifiers())) continue;
                        if (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType())) {
                            assertNotNull(name + ": " + f.getName(), f.get(binding));
                        }
                    }
                }
            } else {
                View root = inflater.inflate(id, parent, false);
                // Captures the name after @+id/; an id written twice is simply checked twice.
                Matcher m = Pattern.compile("@\\+id/(\\w+)").matcher(xml);
                while (m.find()) {
                    int viewId = app.getResources().getIdentifier(m.group(1), "id", app.getPackageName());
                    assertNotNull(name + ": " + m.group(1), root.findViewById(viewId));
                }
            }
        }
    }
}
