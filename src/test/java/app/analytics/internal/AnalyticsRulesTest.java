/*
 * Pins the small decision rules that the analytics code depends on, calling them directly without
 * any hub job running. These are consent flag parsing and merging, string filter matching with its
 * case handling and undecided results, and event name validation. The first two tests use only
 * value objects and static helpers. The last one gets its validator from a freshly started hub.
 */
package app.analytics.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ads.internal.StringMatchType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The rules that the analytics jobs rest on: consent, audience string filters, event names. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsRulesTest {
    @Test
    public void consentFlagsParseCombineAndReportNewDenials() {
        // Only the mapping of this one sample is fixed here: a '1' and a '0' after the first two
        // characters come out as primary allowed and secondary denied.
        ConsentSettings parsed = ConsentSettings.parse("xx10");
        assertEquals(Boolean.TRUE, parsed.primary);
        assertEquals(Boolean.FALSE, parsed.secondary);
        // A null string gives settings whose allowed checks both pass, so absent consent data is
        // read as allowing both signals.
        ConsentSettings unset = ConsentSettings.parse(null);
        assertTrue(unset.isPrimaryAllowed() && unset.isSecondaryAllowed());

        // Unset defers to the other side; two set values are ANDed.
        assertEquals(new ConsentSettings(Boolean.FALSE, Boolean.TRUE),
                new ConsentSettings(Boolean.TRUE, null).combine(new ConsentSettings(Boolean.FALSE, Boolean.TRUE)));
        // Set values win over defaults.
        assertEquals(new ConsentSettings(Boolean.TRUE, Boolean.FALSE),
                new ConsentSettings(null, Boolean.FALSE).withDefaults(new ConsentSettings(Boolean.TRUE, Boolean.TRUE)));
        // Only a denial that the other side lacks counts as a change.
        assertTrue(new ConsentSettings(Boolean.FALSE, null).isDifferentFrom(new ConsentSettings(Boolean.TRUE, null)));
        // This is the reverse pair: this side allows where the other denies, which is not a new
        // denial. So isDifferentFrom is not symmetric.
        assertFalse(new ConsentSettings(Boolean.TRUE, null).isDifferentFrom(new ConsentSettings(Boolean.FALSE, null)));
    }

    @Test
    public void stringFiltersMatchByKindAndCaseAndStayUndecidedWithoutOperands() {
        // Without case sensitivity the target is upper-cased; the caller upper-cases the operand.
        assertEquals(Boolean.TRUE, RuleEvaluator2.matchString("Checkout", StringMatchType.EXACT, false, "CHECKOUT", null, null, null));
        // With case sensitivity on, the target is compared as it is, so "Checkout" does not equal
        // "CHECKOUT".
        assertEquals(Boolean.FALSE, RuleEvaluator2.matchString("Checkout", StringMatchType.EXACT, true, "CHECKOUT", null, null, null));
        assertEquals(Boolean.TRUE, RuleEvaluator2.matchString("Checkout", StringMatchType.BEGINS_WITH, true, "Check", null, null, null));
        assertEquals(Boolean.TRUE, RuleEvaluator2.matchString("Checkout", StringMatchType.ENDS_WITH, true, "out", null, null, null));
        // PARTIAL is a substring test, and "cart" does not occur in "Checkout".
        assertEquals(Boolean.FALSE, RuleEvaluator2.matchString("Checkout", StringMatchType.PARTIAL, true, "cart", null, null, null));
        // With case sensitivity off, the upper-cased target "CHECKOUT" is looked up in a list that
        // the caller has already upper-cased.
        assertEquals(Boolean.TRUE, RuleEvaluator2.matchString("Checkout", StringMatchType.IN_LIST, false, null,
                Arrays.asList("CART", "CHECKOUT"), null, null));
        // A regular expression must match the whole target, with its own case handling.
        assertEquals(Boolean.TRUE, RuleEvaluator2.matchString("Checkout", StringMatchType.REGEXP, false, "check.*", null, "check.*", null));
        // The pattern goes in two argument positions here. "out" covers only the tail of
        // "Checkout", and a whole-target match is required, so the result is FALSE.
        assertEquals(Boolean.FALSE, RuleEvaluator2.matchString("Checkout", StringMatchType.REGEXP, true, "out", null, "out", null));
        // The unparseable pattern "(" gives null rather than false, so a broken filter stays
        // undecided instead of failing its rule.
        assertNull(RuleEvaluator2.matchString("Checkout", StringMatchType.REGEXP, true, "(", null, "(", null));
        // A missing operand leaves EXACT undecided as well.
        assertNull(RuleEvaluator2.matchString("Checkout", StringMatchType.EXACT, true, null, null, null, null));
        // An empty list counts as no operand for IN_LIST.
        assertNull(RuleEvaluator2.matchString("Checkout", StringMatchType.IN_LIST, true, null, Collections.emptyList(), null, null));
        // Negation flips a decided result and keeps an undecided one.
        assertEquals(Boolean.FALSE, RuleEvaluator2.applyNegation(Boolean.TRUE, true));
        assertNull(RuleEvaluator2.applyNegation(null, true));
    }

    @Test
    public void eventNamesStartWithALetterOrUnderscoreAndHoldAtMostFortyCharacters() throws Exception {
        // Hub.start resets the process-wide hub, so these utilities belong to this test's
        // application. In these cases validateEventName returns 0 for an accepted name and 2 for a
        // rejected one.
        BundleFetcher names = Hub.start().getUtils();
        assertEquals(0, names.validateEventName("level_up", false));
        assertEquals(0, names.validateEventName("_first_open", false));
        // A leading digit is rejected.
        assertEquals(2, names.validateEventName("9lives", false));
        // A hyphen is not allowed in the name.
        assertEquals(2, names.validateEventName("level-up", false));
        // This is the length boundary: 'a' plus 39 digits is exactly 40 characters and passes. The
        // next line adds one digit, making 41, and fails.
        assertEquals(0, names.validateEventName("a123456789012345678901234567890123456789", false));
        assertEquals(2, names.validateEventName("a1234567890123456789012345678901234567890", false));
    }
}
