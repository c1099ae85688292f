/*
 * Checks the app's hand-kept resource tables against the ids the build generates. Reflection
 * checks each public field of one table against the number in its name, direct comparisons check
 * copied view ids and styleable arrays against the generated R classes, and a last test checks
 * AppSettings' shared default and its getters. The tests share no state and need no order.
 */
package app.resources;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.resources5.AttrIds;
import app.settings.AppSettings;
import com.renleria.app.R;
import core.Clocks;
import core.Loaders;
import core.Retry;

import java.lang.reflect.Field;

import org.junit.Test;

public class ResourceTablesTest {
    @Test
    public void eachFieldHoldsTheIdItsNameCarries() throws IllegalAccessException {
        // getFields returns only public fields, inherited ones included, and the asserted count
        // makes an added or dropped field fail before the loop runs.
        Field[] fields = app.resources4.ResourceIds.class.getFields();
        assertEquals(58, fields.length);
        for (Field field : fields) {
            // The number after the resourceId prefix is parsed from the name, so a field named
            // resourceId42 must hold 42; getInt(null) reads it as a static field, and the field's
            // name is the failure message.
            assertEquals(field.getName(), Integer.parseInt(field.getName().substring("resourceId".length())), field.getInt(null));
        }
    }

    @Test
    public void viewIdTablesCopyTheGeneratedIds() {
        assertEquals(R.id.lc_namer, ResourceIds3.lcNamer);
        assertEquals(R.id.title, app.resources6.ResourceIds.title);
        assertEquals(R.id.dream_preference_test_btn1, app.resources6.ResourceIds.dreamPreferenceTestBtn1);
        assertEquals(R.id.toolbar_layout, app.resources4.ConstantTable.collapsingToolbar);
    }

    @Test
    public void fragmentAttributeArraysMatchTheFragmentLibrary() {
        assertArrayEquals(androidx.fragment.R.styleable.Fragment, AttrIds.ATTR_LIST_ONE);
        assertArrayEquals(androidx.fragment.R.styleable.FragmentContainerView, AttrIds.ATTR_LIST_TWO);
        assertEquals(androidx.fragment.R.styleable.Fragment_android_tag, AttrIds.ATTR_TWO);
        assertEquals(androidx.fragment.R.styleable.FragmentContainerView_android_tag, AttrIds.ATTR_FOUR);
    }

    @Test
    public void settingsStartUnsetAndEachGetterGivesItsOwnSetting() {
        AppSettings defaults = AppSettings.getDefault();
        assertSame(defaults, AppSettings.getDefault());
        assertNull(defaults.getDiskLoader());
        assertNull(defaults.getClock());
        assertNull(defaults.getDebugEnabled());
        assertNull(defaults.getHandler());

        // Empty anonymous subclasses give fresh instances whose fields are set directly, so each
        // getter is shown to return its own field and not another of the same type, such as
        // diskLoader rather than pageLoader.
        AppSettings settings = new AppSettings() { };
        settings.pageLoader = new Loaders.Loader() { };
        settings.diskLoader = new Loaders.Loader() { };
        settings.retryPolicy = new Retry.Policy() { };
        settings.clock = new Clocks.Clock() { };
        assertSame(settings.diskLoader, settings.getDiskLoader());
        assertSame(settings.retryPolicy, settings.getRetryPolicy());
        assertSame(settings.clock, settings.getClock());
    }
}
