/*
 * Holds two kinds of static data, both filled once by the static initializer: int position
 * constants, and int arrays of attribute ids that mix literal numbers with references into the s3
 * and core R.attr classes. Nothing here computes anything; each field is written once during class
 * initialization and only read afterwards. A position constant names a slot in some array, so it
 * is valid only while it is less than that array's length. The order of ids inside each array is
 * therefore part of what callers depend on. The first read of any field triggers initialization,
 * which fills every field in one pass.
 */
package app.ui.resources.style;

/**
 * Declared final, so it cannot be subclassed. Every member is static, so an instance, which the
 * implicit constructor still allows, carries no state of its own.
 */
public final class Callbacks {
    /**
     * A blank final: its value, 23, is assigned in the static block rather than at the
     * declaration. It is therefore not a constant variable, so other classes read it at run time
     * instead of inlining 23, and it cannot be used as a switch case label.
     */
    public static final int indexA0;
    public static final int indexA1;
    public static final int indexA2;
    public static final int indexA3;
    /**
     * Holds 1, the same value as indexA1. The uppercase 5-suffixed fields count up one letter at a
     * time, from A5 = 1 through Z5 = 26, so each value sits one above the letter's place before
     * it.
     */
    public static final int indexA5;
    /**
     * Holds 55. A6 through H6 run 55 to 62, the highest values of any position field here. A slot
     * that high exists only in an array of at least 63 entries, such as textInputLayoutFullAttrs.
     */
    public static final int indexA6;
    /**
     * Holds 24, one above indexA0. The run continues through R0 = 41 in steps of one, except that
     * no field is given 38, so P0 jumps from O0's 37 to 39.
     */
    public static final int indexB0;
    public static final int indexB1;
    public static final int indexB2;
    public static final int indexB5;
    public static final int indexB6;
    public static final int indexC0;
    public static final int indexC1;
    public static final int indexC2;
    public static final int indexC5;
    public static final int indexC6;
    /**
     * Holds 0. The unsuffixed uppercase names come in two runs, D through J holding 0 to 6 and O
     * through Z holding 0 to 11. A shared value such as 0 says nothing about which array a
     * constant is read against.
     */
    public static final int indexD;
    public static final int indexD0;
    public static final int indexD1;
    public static final int indexD2;
    /**
     * Holds 0, like indexD. No other 3-suffixed uppercase field follows the lowercase a3 to i3
     * run, whose values are 1 to 9.
     */
    public static final int indexD3;
    public static final int indexD5;
    public static final int indexD6;
    public static final int indexE;
    public static final int indexE0;
    public static final int indexE1;
    public static final int indexE2;
    public static final int indexE5;
    public static final int indexE6;
    public static final int indexF;
    public static final int indexF0;
    public static final int indexF1;
    public static final int indexF2;
    public static final int indexF5;
    public static final int indexF6;
    public static final int indexG;
    public static final int indexG0;
    public static final int indexG1;
    public static final int indexG2;
    public static final int indexG5;
    public static final int indexG6;
    /**
     * Holds 30, part of the 0-suffixed run. The lowercase d0 to z0 give 0 to 22, and A0 onwards
     * continues from 23, so the two cases together form one counted sequence.
     */
    public static final int indexH;
    /**
     * Holds 15, not 8. G1 holds 7, so the 1-suffixed run steps from 7 straight to 15. The values 8
     * to 14 are held instead by A2 through G2.
     */
    public static final int indexH0;
    public static final int indexH1;
    /**
     * Holds 15, the same as indexH1. From here the 2-suffixed uppercase run continues with I2 =
     * 16, then jumps to J2 = 19 and K2 = 20.
     */
    public static final int indexH2;
    public static final int indexH5;
    public static final int indexH6;
    public static final int indexI;
    public static final int indexI0;
    public static final int indexI1;
    public static final int indexI2;
    /**
     * Holds 0 and starts the uppercase 4-suffixed run, which climbs one per letter to Z4 = 17.
     */
    public static final int indexI4;
    public static final int indexI5;
    public static final int indexJ;
    public static final int indexJ0;
    public static final int indexJ1;
    public static final int indexJ2;
    public static final int indexJ4;
    public static final int indexJ5;
    /**
     * Holds 0. J6, K6 and L6 form a short run 0, 1, 2, separate from the A6 to H6 and a6 to z6
     * runs.
     */
    public static final int indexJ6;
    public static final int indexK0;
    public static final int indexK1;
    public static final int indexK2;
    public static final int indexK4;
    public static final int indexK5;
    public static final int indexK6;
    public static final int indexL0;
    public static final int indexL1;
    public static final int indexL4;
    public static final int indexL5;
    public static final int indexL6;
    /**
     * Holds 35, continuing the 0-suffixed run, while M1 (22) and M2 (0) come from unrelated runs.
     * A shared letter says nothing about which array a constant serves.
     */
    public static final int indexM0;
    public static final int indexM1;
    public static final int indexM2;
    public static final int indexM4;
    public static final int indexM5;
    public static final int indexN0;
    public static final int indexN1;
    public static final int indexN2;
    public static final int indexN4;
    public static final int indexN5;
    public static final int indexO;
    public static final int indexO0;
    public static final int indexO2;
    public static final int indexO4;
    public static final int indexO5;
    public static final int indexP;
    public static final int indexP0;
    /**
     * Holds 2, one of the few uppercase 2-suffixed values below 8. M2 = 0, N2 = 1, O2 = 2, Q2 = 1
     * and R2 = 2 start again from zero, so O2 and R2 hold the same value.
     */
    public static final int indexP1;
    public static final int indexP4;
    public static final int indexP5;
    public static final int indexQ;
    public static final int indexQ0;
    public static final int indexQ2;
    public static final int indexQ4;
    public static final int indexQ5;
    public static final int indexR;
    public static final int indexR0;
    public static final int indexR1;
    public static final int indexR2;
    public static final int indexR4;
    public static final int indexR5;
    public static final int indexS;
    public static final int indexS1;
    public static final int indexS2;
    public static final int indexS4;
    public static final int indexS5;
    public static final int indexT;
    /**
     * Holds 0. T0 to Z0 restart the 0-suffixed values at 0 through 6, overlapping d0 to j0, which
     * hold the same numbers.
     */
    public static final int indexT0;
    public static final int indexT2;
    public static final int indexT4;
    public static final int indexT5;
    public static final int indexU;
    public static final int indexU0;
    public static final int indexU2;
    /**
     * Holds 0, the same as indexD3 and several lowercase 3-suffixed fields.
     */
    public static final int indexU3;
    public static final int indexU4;
    public static final int indexU5;
    public static final int indexV;
    public static final int indexV0;
    public static final int indexV2;
    public static final int indexV4;
    public static final int indexV5;
    public static final int indexW;
    public static final int indexW0;
    public static final int indexW1;
    public static final int indexW2;
    public static final int indexW4;
    public static final int indexW5;
    public static final int indexX;
    public static final int indexX0;
    public static final int indexX1;
    public static final int indexX2;
    public static final int indexX4;
    public static final int indexX5;
    public static final int indexY;
    public static final int indexY0;
    public static final int indexY1;
    public static final int indexY4;
    public static final int indexY5;
    public static final int indexZ;
    public static final int indexZ0;
    public static final int indexZ2;
    public static final int indexZ4;
    public static final int indexZ5;
    /**
     * Holds 1. The lowercase a3 to i3 count 1 to 9 in letter order, and the later 3-suffixed names
     * restart at 0 in short pairs, such as l3 and m3, o3 and p3, and r3 and s3.
     */
    public static final int indexa3;
    public static final int indexa4;
    /**
     * Holds 18. The lowercase a5 to h5 run 18 to 25, the same numbers as R5 to Y5, so two fields
     * with different names can select the same slot.
     */
    public static final int indexa5;
    /**
     * Holds 27. The lowercase 6-suffixed fields run a6 = 27 through z6 = 52, one per letter. No
     * field holds 53 or 54 before A6 resumes at 55.
     */
    public static final int indexa6;
    public static final int indexb3;
    public static final int indexb5;
    public static final int indexb6;
    /**
     * Holds 0. The lowercase 1-suffixed fields come in short runs restarting at 0, such as c1, d1
     * and f1, g1, h1, and w1, x1 and z1.
     */
    public static final int indexc1;
    public static final int indexc3;
    public static final int indexc5;
    public static final int indexc6;
    /**
     * Holds 0 and starts the longest counted run here: d0 through z0 give 0 to 22, and A0 through
     * R0 go on to 41.
     */
    public static final int indexd0;
    public static final int indexd1;
    public static final int indexd3;
    /**
     * Holds 0. The lowercase 4-suffixed fields d4 to m4 run 0 to 9, a4 holds 0 on its own, and r4
     * to y4 restart at 0 and reach 7.
     */
    public static final int indexd4;
    public static final int indexd5;
    public static final int indexd6;
    public static final int indexe0;
    public static final int indexe3;
    public static final int indexe4;
    public static final int indexe5;
    public static final int indexe6;
    public static final int indexf0;
    public static final int indexf1;
    public static final int indexf3;
    public static final int indexf4;
    public static final int indexf5;
    public static final int indexf6;
    public static final int indexg0;
    public static final int indexg1;
    public static final int indexg3;
    public static final int indexg4;
    public static final int indexg5;
    public static final int indexg6;
    public static final int indexh0;
    public static final int indexh1;
    public static final int indexh3;
    public static final int indexh4;
    public static final int indexh5;
    public static final int indexh6;
    public static final int indexi0;
    public static final int indexi3;
    public static final int indexi4;
    public static final int indexi6;
    public static final int indexj0;
    public static final int indexj4;
    public static final int indexj5;
    public static final int indexj6;
    public static final int indexk0;
    public static final int indexk4;
    public static final int indexk5;
    public static final int indexk6;
    /**
     * Holds 0. The unsuffixed lowercase l to s run 0 to 7, and v and w restart at 0 and 1.
     */
    public static final int indexl;
    public static final int indexl0;
    public static final int indexl3;
    public static final int indexl4;
    public static final int indexl5;
    public static final int indexl6;
    public static final int indexm;
    public static final int indexm0;
    public static final int indexm3;
    public static final int indexm4;
    public static final int indexm5;
    public static final int indexm6;
    public static final int indexn;
    public static final int indexn0;
    /**
     * Holds 4, in the lowercase 5-suffixed run j5 = 0 through t5 = 10. After that the run skips
     * values: u5 holds 12 and v5 holds 14.
     */
    public static final int indexn5;
    public static final int indexn6;
    public static final int indexo;
    public static final int indexo0;
    public static final int indexo3;
    public static final int indexo5;
    public static final int indexo6;
    public static final int indexp;
    public static final int indexp0;
    public static final int indexp3;
    public static final int indexp5;
    public static final int indexp6;
    public static final int indexq;
    public static final int indexq0;
    public static final int indexq2;
    public static final int indexq5;
    public static final int indexq6;
    public static final int indexr;
    public static final int indexr0;
    public static final int indexr3;
    public static final int indexr4;
    public static final int indexr5;
    public static final int indexr6;
    public static final int indexs;
    public static final int indexs0;
    public static final int indexs2;
    public static final int indexs3;
    public static final int indexs4;
    public static final int indexs5;
    public static final int indexs6;
    /**
     * Holds 16, inside the d0 to z0 run, one above indexs0 (15) and one below indexu0 (17).
     */
    public static final int indext0;
    public static final int indext2;
    public static final int indext4;
    public static final int indext5;
    public static final int indext6;
    public static final int indexu0;
    public static final int indexu2;
    public static final int indexu3;
    public static final int indexu4;
    public static final int indexu5;
    public static final int indexu6;
    public static final int indexv;
    public static final int indexv0;
    public static final int indexv2;
    public static final int indexv3;
    public static final int indexv4;
    public static final int indexv5;
    public static final int indexv6;
    public static final int indexw;
    public static final int indexw0;
    public static final int indexw1;
    public static final int indexw2;
    public static final int indexw3;
    public static final int indexw4;
    public static final int indexw6;
    public static final int indexx0;
    public static final int indexx1;
    public static final int indexx2;
    public static final int indexx4;
    public static final int indexx5;
    public static final int indexx6;
    public static final int indexy0;
    public static final int indexy2;
    public static final int indexy3;
    public static final int indexy4;
    public static final int indexy6;
    public static final int indexz0;
    public static final int indexz1;
    public static final int indexz2;
    public static final int indexz3;
    public static final int indexz5;
    public static final int indexz6;
    private static String[] lookupNames;
    /**
     * Each array field is final only as a reference. Its elements can still be written, and
     * because each field holds a single array created once in the static block, a write is seen by
     * every reader of that field.
     */
    public static final int[] actionBarAttrs;
    public static final int[] actionBarLayoutAttrs;
    public static final int[] androidOrientationAttrs;
    /**
     * Refers to an array of length zero, so every index, 0 included, is out of bounds for it.
     */
    public static final int[] emptyAttrs;
    public static final int[] actionBarLayoutAttrsOreo;
    public static final int[] actionMenuItemAttrs;
    public static final int[] alertDialogAttrs;
    /**
     * Gets the same six literal ids, in the same order, as stateListDrawableAttrs. It is still a
     * separate array object, so changing an element in one leaves the other as it was.
     */
    public static final int[] animatedStateListDrawableCompatAttrsOreo;
    public static final int[] appBarLayoutStatesAttrsOreo;
    public static final int[] animatedStateListDrawableTransitionAttrs;
    public static final int[] appBarLayoutAttrs;
    public static final int[] apps10CollapseAppBarStatesAttrs;
    public static final int[] apps10CollapseAppBarStatesLayoutAttrs;
    public static final int[] appCompatImageViewAttrs;
    public static final int[] appCompatSeekBarAttrs;
    public static final int[] appCompatTextHelperAttrs;
    public static final int[] autoSizeTextAttrs;
    /**
     * The largest array in the class by entry count: more than a hundred ids, almost all read from
     * the s3 R.attr class.
     */
    public static final int[] appCompatThemeAttrs;
    public static final int[] badgeAttrs;
    public static final int[] baseProgressIndicatorAttrs;
    public static final int[] apps10BottomAppBarAttrs;
    public static final int[] bottomNavigationViewAttrs;
    public static final int[] bottomSheetBehaviorAttrs;
    public static final int[] buttonBarAttrs;
    public static final int[] cardViewAttrs;
    public static final int[] chipAttrs;
    public static final int[] chipGroupAttrs;
    public static final int[] circularProgressIndicatorAttrs;
    public static final int[] clockFaceViewAttrs;
    public static final int[] clockHandViewAttrs;
    public static final int[] collapsingToolbarLayoutAttrs;
    public static final int[] collapsingToolbarLayoutChildAttrs;
    public static final int[] compoundImageTintAttrs;
    public static final int[] compoundButtonAttrs;
    public static final int[] constraintLayoutAttrs;
    public static final int[] constraintLayoutChildAttrs;
    public static final int[] placeholderAttrs;
    public static final int[] drawerLayoutAttrs;
    public static final int[] keyLineAttrs;
    public static final int[] coordinatorLayoutChildAttrs;
    public static final int[] customAttributeAttrs;
    public static final int[] drawerArrowToggleAttrs;
    public static final int[] extendedFloatingButtonAttrs;
    public static final int[] extendedFloatingButtonBehaviorAttrs;
    public static final int[] floatingButtonAttrs;
    public static final int[] floatingButtonBehaviorAttrs;
    public static final int[] flowLayoutAttrs;
    public static final int[] fontProviderAttrs;
    public static final int[] fontFamilyFontAttrs;
    public static final int[] frameLayoutAttrsOreo;
    public static final int[] gradientColorAttrsOreo;
    public static final int[] gradientColorItemAttrs;
    public static final int[] imageFilterViewAttrs;
    public static final int[] insetsAttrs;
    public static final int[] keyAttributeAttrs;
    public static final int[] keyCycleAttrs;
    public static final int[] keyPositionAttrs;
    public static final int[] keyTimeCycleAttrs;
    public static final int[] keyTriggerAttrs;
    public static final int[] navigationViewAttrs;
    public static final int[] linearLayoutAttrsOreo;
    public static final int[] designNavigationMenuFullAttrs;
    public static final int[] linearProgressIndicatorAttrs;
    public static final int[] marginLayoutAttrs;
    public static final int[] materialAlertDialogAttrs;
    public static final int[] materialAlertDialogThemeAttrs;
    public static final int[] materialAutoCompleteTextViewAttrs;
    public static final int[] materialButtonAttrs;
    public static final int[] materialButtonToggleGroupAttrs;
    public static final int[] materialCalendarViewAttrs;
    public static final int[] rangeSliderAttrs;
    public static final int[] materialCardViewAttrs;
    public static final int[] materialCheckBoxAttrs;
    public static final int[] materialRadioButtonAttrs;
    public static final int[] materialShapeAttrs;
    public static final int[] scrollingViewAttrsOreo;
    public static final int[] materialTextViewAttrs;
    public static final int[] materialTimePickerAttrs;
    public static final int[] materialToolbarAttrs;
    public static final int[] menuGroupAttrs;
    public static final int[] menuItemAttrs;
    public static final int[] menuViewAttrs;
    public static final int[] mockViewAttrs;
    public static final int[] motionAttrs;
    public static final int[] motionHelperAttrs;
    public static final int[] motionLayoutAttrs;
    public static final int[] motionSceneAttrs;
    public static final int[] motionTelltalesAttrs;
    public static final int[] designNavigationViewAttrs;
    public static final int[] onClickAttrs;
    public static final int[] onSwipeAttrs;
    public static final int[] pagerAttrsOreo;
    public static final int[] popupWindowBackgroundStateAttrs;
    public static final int[] popupAnchorAttrs;
    public static final int[] radialViewGroupAttrs;
    public static final int[] rangeSliderValuesAttrs;
    public static final int[] recycleListViewAttrs;
    public static final int[] recyclerViewAttrs;
    public static final int[] scrimInsetsFrameLayoutAttrs;
    public static final int[] scrollingViewBehaviorAttrs;
    public static final int[] searchViewAttrsOreo;
    public static final int[] shapeAppearanceAttrs;
    public static final int[] shapeableImageViewAttrs;
    public static final int[] sliderAttrs;
    public static final int[] snackBarLayoutAttrsOreo;
    public static final int[] snackBarLayoutAttrs;
    public static final int[] spinnerAttrs;
    public static final int[] stateAttrs;
    public static final int[] stateListDrawableAttrs;
    public static final int[] stateListDrawableItemAttrs;
    public static final int[] stateSetAttrs;
    public static final int[] switchCompatAttrsOreo;
    public static final int[] switchMaterialAttrs;
    public static final int[] tabItemAttrs;
    public static final int[] tabLayoutAttrs;
    public static final int[] textAppearanceAttrs;
    public static final int[] textInputEditTextAttrs;
    /**
     * Has 63 entries, so 62, the highest value any position field here holds, is also its last
     * valid slot.
     */
    public static final int[] textInputLayoutFullAttrs;
    public static final int[] themeEnforcementAttrsOreo;
    public static final int[] toolbarAttrs;
    public static final int[] tooltipAttrs;
    public static final int[] transformAttrs;
    public static final int[] transitionAttrs;
    public static final int[] variantAttrs;
    public static final int[] viewAttrsOreo;
    public static final int[] viewBackgroundHelperAttrs;
    public static final int[] viewPagerAttrsOreo;
    public static final int[] viewStubAttrsOreo;

    static {
        // The static block runs once, when the class is first initialized. The assignments may
        // come in any order, because none reads another field of this class. Each blank final must
        // be assigned exactly once on this path, or compilation fails.
        indexD = 0;
        indexA1 = 1;
        indexA3 = 2;
        indexA5 = 1;
        // 55 is the start of the A6 to H6 run. Its neighbours in assignment order belong to other
        // runs, so the order of these lines says nothing about which values go together.
        indexA6 = 55;
        indexA0 = 23;
        indexA2 = 8;
        indexB0 = 24;
        indexB1 = 2;
        indexB2 = 9;
        indexB6 = 56;
        indexB5 = 2;
        indexC0 = 25;
        indexC1 = 3;
        indexC2 = 10;
        indexC5 = 3;
        indexC6 = 57;
        indexD3 = 0;
        indexD0 = 26;
        indexD1 = 4;
        indexD2 = 11;
        indexD6 = 58;
        indexD5 = 4;
        indexE0 = 27;
        indexE = 1;
        indexE1 = 5;
        indexE2 = 12;
        indexE6 = 59;
        indexE5 = 5;
        indexF0 = 28;
        indexF = 2;
        indexF1 = 6;
        indexF2 = 13;
        indexF6 = 60;
        indexF5 = 6;
        indexG0 = 29;
        indexG = 3;
        indexG1 = 7;
        indexG2 = 14;
        indexG6 = 61;
        indexG5 = 7;
        indexH0 = 30;
        indexH = 4;
        // G1 was set to 7, yet H1 gets 15. The 1-suffixed run resumes counting from here: I1 = 16,
        // J1 = 17, K1 = 18, L1 = 19.
        indexH1 = 15;
        // Same value as indexH1 just above. Both name slot 15 of whatever array they are used
        // with.
        indexH2 = 15;
        indexH6 = 62;
        indexH5 = 8;
        indexI0 = 31;
        indexI = 5;
        indexI1 = 16;
        indexI2 = 16;
        indexI5 = 9;
        indexI4 = 0;
        indexJ0 = 32;
        indexJ = 6;
        // I2 was 16, and J2 gets 19, so no 2-suffixed field holds 17 or 18. Those values appear
        // among the 1-suffixed fields (J1, K1).
        indexJ2 = 19;
        indexJ1 = 17;
        indexJ6 = 0;
        indexJ5 = 10;
        indexJ4 = 1;
        indexK0 = 33;
        indexK1 = 18;
        indexK2 = 20;
        indexK6 = 1;
        indexK5 = 11;
        indexK4 = 2;
        indexL0 = 34;
        indexL1 = 19;
        indexL6 = 2;
        indexL5 = 12;
        indexL4 = 3;
        indexM0 = 35;
        // L1 was 19, and M1 gets 22. N1 follows with 23, and no 1-suffixed field holds 20 or 21.
        indexM1 = 22;
        indexM5 = 13;
        indexM2 = 0;
        indexM4 = 4;
        indexN0 = 36;
        indexN1 = 23;
        indexN5 = 14;
        indexN2 = 1;
        indexN4 = 5;
        indexO0 = 37;
        indexO = 0;
        indexO5 = 15;
        indexO2 = 2;
        indexO4 = 6;
        // O0 was 37, and P0 gets 39. No 0-suffixed field holds 38, though an array long enough to
        // reach 39 still has an entry at position 38.
        indexP0 = 39;
        indexP = 1;
        indexP5 = 16;
        indexP1 = 0;
        indexP4 = 7;
        indexQ0 = 40;
        indexQ = 2;
        indexQ5 = 17;
        indexQ2 = 1;
        indexQ4 = 8;
        indexR = 3;
        indexR0 = 41;
        indexR5 = 18;
        indexR1 = 0;
        indexR4 = 9;
        indexR2 = 2;
        indexS = 4;
        indexS5 = 19;
        indexS1 = 1;
        indexS4 = 10;
        indexS2 = 3;
        indexT = 5;
        indexT5 = 20;
        indexT0 = 0;
        indexT4 = 11;
        indexT2 = 4;
        indexU = 6;
        indexU5 = 21;
        indexU0 = 1;
        indexU4 = 12;
        indexU2 = 6;
        // U3 gets 0 in the middle of the uppercase U assignments, which otherwise hold 6, 21, 1,
        // 12 and 6. Each letter mixes unrelated runs.
        indexU3 = 0;
        indexV5 = 22;
        indexV = 7;
        indexV0 = 2;
        indexV4 = 13;
        indexV2 = 7;
        indexW = 8;
        indexW5 = 23;
        indexW0 = 3;
        indexW1 = 0;
        indexW4 = 14;
        indexW2 = 8;
        indexX = 9;
        indexX5 = 24;
        indexX0 = 4;
        indexX1 = 1;
        indexX4 = 15;
        indexX2 = 9;
        indexY = 10;
        indexY5 = 25;
        indexY0 = 5;
        indexY1 = 2;
        indexY4 = 16;
        indexZ = 11;
        indexZ5 = 26;
        indexZ0 = 6;
        indexZ2 = 0;
        indexZ4 = 17;
        indexa5 = 18;
        indexa3 = 1;
        indexa4 = 0;
        indexa6 = 27;
        indexb5 = 19;
        indexb3 = 2;
        indexb6 = 28;
        indexc3 = 3;
        indexc1 = 0;
        indexc6 = 29;
        indexc5 = 20;
        indexd4 = 0;
        // d0 and d4 both get 0 in consecutive assignments. They are distinct fields that merely
        // share a value.
        indexd0 = 0;
        indexd6 = 30;
        indexd1 = 1;
        indexd3 = 4;
        indexd5 = 21;
        indexe6 = 31;
        indexe4 = 1;
        indexe0 = 1;
        indexe3 = 5;
        indexe5 = 22;
        indexf4 = 2;
        indexf0 = 2;
        indexf6 = 32;
        indexf1 = 0;
        indexf3 = 6;
        indexf5 = 23;
        indexg4 = 3;
        indexg0 = 3;
        indexg6 = 33;
        indexg1 = 1;
        indexg3 = 7;
        indexg5 = 24;
        indexh4 = 4;
        indexh0 = 4;
        indexh6 = 34;
        indexh1 = 2;
        indexh3 = 8;
        indexh5 = 25;
        indexi4 = 5;
        indexi0 = 5;
        indexi6 = 35;
        indexi3 = 9;
        indexj4 = 6;
        indexj0 = 6;
        indexj6 = 36;
        indexj5 = 0;
        indexk4 = 7;
        indexk0 = 7;
        indexk6 = 37;
        indexk5 = 1;
        indexl = 0;
        indexl4 = 8;
        indexl0 = 8;
        indexl6 = 38;
        indexl5 = 2;
        indexm = 1;
        indexm4 = 9;
        indexl3 = 0;
        indexm6 = 39;
        indexm0 = 9;
        indexm3 = 1;
        indexm5 = 3;
        indexn = 2;
        indexn6 = 40;
        indexn0 = 10;
        indexn5 = 4;
        indexo = 3;
        indexo3 = 0;
        indexo6 = 41;
        indexo0 = 11;
        indexo5 = 5;
        indexp = 4;
        indexp3 = 1;
        indexp6 = 42;
        indexp0 = 12;
        indexp5 = 6;
        indexq = 5;
        indexq2 = 0;
        indexq6 = 43;
        indexq0 = 13;
        indexq5 = 7;
        indexr = 6;
        indexr3 = 0;
        indexr6 = 44;
        indexr4 = 0;
        indexr0 = 14;
        indexr5 = 8;
        indexs = 7;
        indexs3 = 1;
        indexs6 = 45;
        indexs4 = 1;
        indexs2 = 0;
        indexs0 = 15;
        indexs5 = 9;
        indext6 = 46;
        indext4 = 2;
        indext2 = 1;
        indext0 = 16;
        indext5 = 10;
        indexu6 = 47;
        indexu4 = 3;
        indexu2 = 2;
        indexu3 = 0;
        // After t5 = 10, u5 gets 12 and v5 gets 14, so this stretch of the lowercase 5-suffixed
        // run moves in steps of two.
        indexu5 = 12;
        indexu0 = 17;
        indexv = 0;
        indexv6 = 48;
        indexv4 = 4;
        indexv2 = 3;
        indexv3 = 1;
        indexv5 = 14;
        indexv0 = 18;
        indexw = 1;
        indexw6 = 49;
        indexw4 = 5;
        indexw2 = 4;
        indexw3 = 2;
        indexw1 = 0;
        indexw0 = 19;
        indexx6 = 50;
        indexx4 = 6;
        indexx2 = 5;
        indexx1 = 1;
        // x5 gets 0, restarting from zero after v5's 14. z5 later gets 0 as well, while no w5 or
        // y5 field exists.
        indexx5 = 0;
        indexx0 = 20;
        indexy6 = 51;
        indexy4 = 7;
        indexy2 = 6;
        indexy3 = 0;
        indexy0 = 21;
        indexz6 = 52;
        indexz2 = 7;
        indexz3 = 1;
        indexz1 = 0;
        indexz5 = 0;
        indexz0 = 22;
        // 29 ids, all read from the s3 R.attr class, so valid positions are 0 to 28. For example,
        // position 0 reads background and position 27 reads title. Any index of 29 or more throws
        // ArrayIndexOutOfBoundsException.
        actionBarAttrs = new int[]{com.amazonaws.services.s3.R.attr.background, com.amazonaws.services.s3.R.attr.backgroundSplit,
                com.amazonaws.services.s3.R.attr.backgroundStacked, com.amazonaws.services.s3.R.attr.contentInsetEnd,
                com.amazonaws.services.s3.R.attr.contentInsetEndWithActions,
                com.amazonaws.services.s3.R.attr.contentInsetLeft, com.amazonaws.services.s3.R.attr.contentInsetRight,
                com.amazonaws.services.s3.R.attr.contentInsetStart,
                com.amazonaws.services.s3.R.attr.contentInsetStartWithNavigation,
                com.amazonaws.services.s3.R.attr.customNavigationLayout,
                com.amazonaws.services.s3.R.attr.displayOptions, com.amazonaws.services.s3.R.attr.divider,
                com.amazonaws.services.s3.R.attr.elevation, com.amazonaws.services.s3.R.attr.height,
                com.amazonaws.services.s3.R.attr.hideOnContentScroll,
                com.amazonaws.services.s3.R.attr.homeAsUpIndicator, com.amazonaws.services.s3.R.attr.homeLayout,
                com.amazonaws.services.s3.R.attr.icon, com.amazonaws.services.s3.R.attr.indeterminateProgressStyle,
                com.amazonaws.services.s3.R.attr.itemPadding, com.amazonaws.services.s3.R.attr.logo,
                com.amazonaws.services.s3.R.attr.navigationMode, com.amazonaws.services.s3.R.attr.popupTheme,
                com.amazonaws.services.s3.R.attr.progressBarPadding, com.amazonaws.services.s3.R.attr.progressBarStyle,
                com.amazonaws.services.s3.R.attr.subtitle, com.amazonaws.services.s3.R.attr.subtitleTextStyle,
                com.amazonaws.services.s3.R.attr.title, com.amazonaws.services.s3.R.attr.titleTextStyle};
        // A single literal id, so position 0 is the only valid index. The same number also opens
        // coordinatorLayoutChildAttrs and designNavigationMenuFullAttrs.
        actionBarLayoutAttrs = new int[]{16842931};
        // One literal, which is also the first id of cardViewAttrs and sits at position 11 of
        // constraintLayoutAttrs.
        androidOrientationAttrs = new int[]{16843071};
        // Zero-length array. Used as an attribute list it asks for nothing, and indexing it fails
        // at any position.
        emptyAttrs = new int[0];
        // Six ids, five of them shared with actionBarAttrs but at different positions: height sits
        // at 3 here and at 13 there. A position constant valid for one array does not carry over
        // to the other.
        actionBarLayoutAttrsOreo = new int[]{com.amazonaws.services.s3.R.attr.background, com.amazonaws.services.s3.R.attr.backgroundSplit,
                com.amazonaws.services.s3.R.attr.closeItemLayout, com.amazonaws.services.s3.R.attr.height,
                com.amazonaws.services.s3.R.attr.subtitleTextStyle, com.amazonaws.services.s3.R.attr.titleTextStyle};
        // Two ids, so valid positions are 0 and 1.
        actionMenuItemAttrs = new int[]{com.amazonaws.services.s3.R.attr.expandActivityOverflowButtonDrawable,
                com.amazonaws.services.s3.R.attr.initialActivityCount};
        // Eight entries: one literal at position 0, then seven references from the s3 class. Every
        // reference therefore sits one slot later than it would without the literal.
        alertDialogAttrs = new int[]{16842994, com.amazonaws.services.s3.R.attr.buttonIconDimen,
                com.amazonaws.services.s3.R.attr.buttonPanelSideLayout, com.amazonaws.services.s3.R.attr.listItemLayout,
                com.amazonaws.services.s3.R.attr.listLayout, com.amazonaws.services.s3.R.attr.multiChoiceItemLayout,
                com.amazonaws.services.s3.R.attr.showTitle, com.amazonaws.services.s3.R.attr.singleChoiceItemLayout};
        // Six literals in ascending order, identical to stateListDrawableAttrs further down.
        animatedStateListDrawableCompatAttrsOreo = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // Two literals. The second, at position 1, is the sole id of stateListDrawableItemAttrs
        // and the first id of animatedStateListDrawableTransitionAttrs.
        appBarLayoutStatesAttrsOreo = new int[]{16842960, 16843161};
        // Four literals in ascending order, starting with the id that appBarLayoutStatesAttrsOreo
        // holds at position 1.
        animatedStateListDrawableTransitionAttrs = new int[]{16843161, 16843849, 16843850, 16843851};
        // Eight entries mixing three sources: three literals, elevation from the s3 class,
        // expanded and liftOnScroll from the core class, and two more literals. A literal fills
        // its slot the same way a reference does, so positions count across all of them.
        appBarLayoutAttrs = new int[]{16842964, 16843919, 16844096, com.amazonaws.services.s3.R.attr.elevation,
                com.amplifyframework.core.R.attr.expanded, com.amplifyframework.core.R.attr.liftOnScroll, 2130969338,
                2130969728};
        // Four ids, all from the core R.attr class, at positions 0 to 3.
        apps10CollapseAppBarStatesAttrs = new int[]{com.amplifyframework.core.R.attr.state_collapsed,
                com.amplifyframework.core.R.attr.state_collapsible, com.amplifyframework.core.R.attr.state_liftable,
                com.amplifyframework.core.R.attr.state_lifted};
        // Two ids from the core class, so position 1 is the last valid index.
        apps10CollapseAppBarStatesLayoutAttrs = new int[]{com.amplifyframework.core.R.attr.layout_scrollFlags,
                com.amplifyframework.core.R.attr.layout_scrollInterpolator};
        // Four entries: a literal at 0, then srcCompat, tint and tintMode at 1, 2 and 3.
        appCompatImageViewAttrs = new int[]{16843033, com.amazonaws.services.s3.R.attr.srcCompat, com.amazonaws.services.s3.R.attr.tint,
                com.amazonaws.services.s3.R.attr.tintMode};
        // Four entries, a literal followed by the three tickMark references.
        appCompatSeekBarAttrs = new int[]{16843074, com.amazonaws.services.s3.R.attr.tickMark,
                com.amazonaws.services.s3.R.attr.tickMarkTint, com.amazonaws.services.s3.R.attr.tickMarkTintMode};
        // Seven literals in ascending order. The first also opens autoSizeTextAttrs, chipAttrs,
        // materialTextViewAttrs, themeEnforcementAttrsOreo and tooltipAttrs.
        appCompatTextHelperAttrs = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 21 entries: a literal at 0, five autoSize references at 1 to 5, eight drawable
        // references at 6 to 13, then seven text and font references ending with textLocale at 20.
        autoSizeTextAttrs = new int[]{16842804, com.amazonaws.services.s3.R.attr.autoSizeMaxTextSize,
                com.amazonaws.services.s3.R.attr.autoSizeMinTextSize,
                com.amazonaws.services.s3.R.attr.autoSizePresetSizes,
                com.amazonaws.services.s3.R.attr.autoSizeStepGranularity,
                com.amazonaws.services.s3.R.attr.autoSizeTextType,
                com.amazonaws.services.s3.R.attr.drawableBottomCompat,
                com.amazonaws.services.s3.R.attr.drawableEndCompat, com.amazonaws.services.s3.R.attr.drawableLeftCompat,
                com.amazonaws.services.s3.R.attr.drawableRightCompat,
                com.amazonaws.services.s3.R.attr.drawableStartCompat, com.amazonaws.services.s3.R.attr.drawableTint,
                com.amazonaws.services.s3.R.attr.drawableTintMode, com.amazonaws.services.s3.R.attr.drawableTopCompat,
                com.amazonaws.services.s3.R.attr.firstBaselineToTopHeight, com.amazonaws.services.s3.R.attr.fontFamily,
                com.amazonaws.services.s3.R.attr.fontVariationSettings,
                com.amazonaws.services.s3.R.attr.lastBaselineToBottomHeight,
                com.amazonaws.services.s3.R.attr.lineHeight, com.amazonaws.services.s3.R.attr.textAllCaps,
                com.amazonaws.services.s3.R.attr.textLocale};
        // Two literals lead the array, and two more (2130968598 and 2130968609) sit between
        // references in the actionMode group. Removing or inserting any entry shifts every later
        // entry by one, so an index read against this array would then hit a different id.
        appCompatThemeAttrs = new int[]{16842839, 16842926, com.amazonaws.services.s3.R.attr.actionBarDivider,
                com.amazonaws.services.s3.R.attr.actionBarItemBackground,
                com.amazonaws.services.s3.R.attr.actionBarPopupTheme, com.amazonaws.services.s3.R.attr.actionBarSize,
                com.amazonaws.services.s3.R.attr.actionBarSplitStyle, com.amazonaws.services.s3.R.attr.actionBarStyle,
                com.amazonaws.services.s3.R.attr.actionBarTabBarStyle,
                com.amazonaws.services.s3.R.attr.actionBarTabStyle,
                com.amazonaws.services.s3.R.attr.actionBarTabTextStyle, com.amazonaws.services.s3.R.attr.actionBarTheme,
                com.amazonaws.services.s3.R.attr.actionBarWidgetTheme,
                com.amazonaws.services.s3.R.attr.actionButtonStyle,
                com.amazonaws.services.s3.R.attr.actionDropDownStyle,
                com.amazonaws.services.s3.R.attr.actionMenuTextAppearance,
                com.amazonaws.services.s3.R.attr.actionMenuTextColor,
                com.amazonaws.services.s3.R.attr.actionModeBackground,
                com.amazonaws.services.s3.R.attr.actionModeCloseButtonStyle, 2130968598,
                com.amazonaws.services.s3.R.attr.actionModeCloseDrawable,
                com.amazonaws.services.s3.R.attr.actionModeCopyDrawable,
                com.amazonaws.services.s3.R.attr.actionModeCutDrawable,
                com.amazonaws.services.s3.R.attr.actionModeFindDrawable,
                com.amazonaws.services.s3.R.attr.actionModePasteDrawable,
                com.amazonaws.services.s3.R.attr.actionModePopupWindowStyle,
                com.amazonaws.services.s3.R.attr.actionModeSelectAllDrawable,
                com.amazonaws.services.s3.R.attr.actionModeShareDrawable,
                com.amazonaws.services.s3.R.attr.actionModeSplitBackground,
                com.amazonaws.services.s3.R.attr.actionModeStyle, 2130968609,
                com.amazonaws.services.s3.R.attr.actionModeWebSearchDrawable,
                com.amazonaws.services.s3.R.attr.actionOverflowButtonStyle,
                com.amazonaws.services.s3.R.attr.actionOverflowMenuStyle,
                com.amazonaws.services.s3.R.attr.activityChooserViewStyle,
                com.amazonaws.services.s3.R.attr.alertDialogButtonGroupStyle,
                com.amazonaws.services.s3.R.attr.alertDialogCenterButtons,
                com.amazonaws.services.s3.R.attr.alertDialogStyle, com.amazonaws.services.s3.R.attr.alertDialogTheme,
                com.amazonaws.services.s3.R.attr.autoCompleteTextViewStyle,
                com.amazonaws.services.s3.R.attr.borderlessButtonStyle,
                com.amazonaws.services.s3.R.attr.buttonBarButtonStyle,
                com.amazonaws.services.s3.R.attr.buttonBarNegativeButtonStyle,
                com.amazonaws.services.s3.R.attr.buttonBarNeutralButtonStyle,
                com.amazonaws.services.s3.R.attr.buttonBarPositiveButtonStyle,
                com.amazonaws.services.s3.R.attr.buttonBarStyle, com.amazonaws.services.s3.R.attr.buttonStyle,
                com.amazonaws.services.s3.R.attr.buttonStyleSmall, com.amazonaws.services.s3.R.attr.checkboxStyle,
                com.amazonaws.services.s3.R.attr.checkedTextViewStyle, com.amazonaws.services.s3.R.attr.colorAccent,
                com.amazonaws.services.s3.R.attr.colorBackgroundFloating,
                com.amazonaws.services.s3.R.attr.colorButtonNormal,
                com.amazonaws.services.s3.R.attr.colorControlActivated,
                com.amazonaws.services.s3.R.attr.colorControlHighlight,
                com.amazonaws.services.s3.R.attr.colorControlNormal, com.amazonaws.services.s3.R.attr.colorError,
                com.amazonaws.services.s3.R.attr.colorPrimary, com.amazonaws.services.s3.R.attr.colorPrimaryDark,
                com.amazonaws.services.s3.R.attr.colorSwitchThumbNormal,
                com.amazonaws.services.s3.R.attr.controlBackground, com.amazonaws.services.s3.R.attr.dialogCornerRadius,
                com.amazonaws.services.s3.R.attr.dialogPreferredPadding, com.amazonaws.services.s3.R.attr.dialogTheme,
                com.amazonaws.services.s3.R.attr.dividerHorizontal, com.amazonaws.services.s3.R.attr.dividerVertical,
                com.amazonaws.services.s3.R.attr.dropDownListViewStyle,
                com.amazonaws.services.s3.R.attr.dropdownListPreferredItemHeight,
                com.amazonaws.services.s3.R.attr.editTextBackground, com.amazonaws.services.s3.R.attr.editTextColor,
                com.amazonaws.services.s3.R.attr.editTextStyle, com.amazonaws.services.s3.R.attr.homeAsUpIndicator,
                com.amazonaws.services.s3.R.attr.imageButtonStyle,
                com.amazonaws.services.s3.R.attr.listChoiceBackgroundIndicator,
                com.amazonaws.services.s3.R.attr.listChoiceIndicatorMultipleAnimated,
                com.amazonaws.services.s3.R.attr.listChoiceIndicatorSingleAnimated,
                com.amazonaws.services.s3.R.attr.listDividerAlertDialog,
                com.amazonaws.services.s3.R.attr.listMenuViewStyle,
                com.amazonaws.services.s3.R.attr.listPopupWindowStyle,
                com.amazonaws.services.s3.R.attr.listPreferredItemHeight,
                com.amazonaws.services.s3.R.attr.listPreferredItemHeightLarge,
                com.amazonaws.services.s3.R.attr.listPreferredItemHeightSmall,
                com.amazonaws.services.s3.R.attr.listPreferredItemPaddingEnd,
                com.amazonaws.services.s3.R.attr.listPreferredItemPaddingLeft,
                com.amazonaws.services.s3.R.attr.listPreferredItemPaddingRight,
                com.amazonaws.services.s3.R.attr.listPreferredItemPaddingStart,
                com.amazonaws.services.s3.R.attr.panelBackground, com.amazonaws.services.s3.R.attr.panelMenuListTheme,
                com.amazonaws.services.s3.R.attr.panelMenuListWidth, com.amazonaws.services.s3.R.attr.popupMenuStyle,
                com.amazonaws.services.s3.R.attr.popupWindowStyle, com.amazonaws.services.s3.R.attr.radioButtonStyle,
                com.amazonaws.services.s3.R.attr.ratingBarStyle,
                com.amazonaws.services.s3.R.attr.ratingBarStyleIndicator,
                com.amazonaws.services.s3.R.attr.ratingBarStyleSmall, com.amazonaws.services.s3.R.attr.searchViewStyle,
                com.amazonaws.services.s3.R.attr.seekBarStyle,
                com.amazonaws.services.s3.R.attr.selectableItemBackground,
                com.amazonaws.services.s3.R.attr.selectableItemBackgroundBorderless,
                com.amazonaws.services.s3.R.attr.spinnerDropDownItemStyle,
                com.amazonaws.services.s3.R.attr.spinnerStyle, com.amazonaws.services.s3.R.attr.switchStyle,
                com.amazonaws.services.s3.R.attr.textAppearanceLargePopupMenu,
                com.amazonaws.services.s3.R.attr.textAppearanceListItem,
                com.amazonaws.services.s3.R.attr.textAppearanceListItemSecondary,
                com.amazonaws.services.s3.R.attr.textAppearanceListItemSmall,
                com.amazonaws.services.s3.R.attr.textAppearancePopupMenuHeader,
                com.amazonaws.services.s3.R.attr.textAppearanceSearchResultSubtitle,
                com.amazonaws.services.s3.R.attr.textAppearanceSearchResultTitle,
                com.amazonaws.services.s3.R.attr.textAppearanceSmallPopupMenu,
                com.amazonaws.services.s3.R.attr.textColorAlertDialogListItem,
                com.amazonaws.services.s3.R.attr.textColorSearchUrl,
                com.amazonaws.services.s3.R.attr.toolbarNavigationButtonStyle,
                com.amazonaws.services.s3.R.attr.toolbarStyle, com.amazonaws.services.s3.R.attr.tooltipForegroundColor,
                com.amazonaws.services.s3.R.attr.tooltipFrameBackground,
                com.amazonaws.services.s3.R.attr.viewInflaterClass, com.amazonaws.services.s3.R.attr.windowActionBar,
                com.amazonaws.services.s3.R.attr.windowActionBarOverlay,
                com.amazonaws.services.s3.R.attr.windowActionModeOverlay,
                com.amazonaws.services.s3.R.attr.windowFixedHeightMajor,
                com.amazonaws.services.s3.R.attr.windowFixedHeightMinor,
                com.amazonaws.services.s3.R.attr.windowFixedWidthMajor,
                com.amazonaws.services.s3.R.attr.windowFixedWidthMinor,
                com.amazonaws.services.s3.R.attr.windowMinWidthMajor,
                com.amazonaws.services.s3.R.attr.windowMinWidthMinor, com.amazonaws.services.s3.R.attr.windowNoTitle};
        // Seven literals in ascending order, with no symbolic references.
        badgeAttrs = new int[]{2130968654, 2130968664, 2130968666, 2130969194, 2130969393, 2130969492, 2130969894};
        // Nine literals. The smallest comes first, and the rest follow in ascending order.
        baseProgressIndicatorAttrs = new int[]{16843065, 2130969180, 2130969217, 2130969448, 2130969675, 2130969677, 2130969865, 2130969868,
                2130969870};
        // Eleven entries: backgroundTint and elevation from the s3 class, then core-class fab
        // references and literals. The last three literals are the same ids, in the same order, as
        // insetsAttrs.
        apps10BottomAppBarAttrs = new int[]{com.amazonaws.services.s3.R.attr.backgroundTint, com.amazonaws.services.s3.R.attr.elevation,
                com.amplifyframework.core.R.attr.fabAlignmentMode, 2130969035,
                com.amplifyframework.core.R.attr.fabCradleMargin,
                com.amplifyframework.core.R.attr.fabCradleRoundedCornerRadius,
                com.amplifyframework.core.R.attr.fabCradleVerticalOffset, com.amplifyframework.core.R.attr.hideOnScroll,
                2130969519, 2130969521, 2130969522};
        // Twelve entries, ending with menu from the s3 class at position 11. The literal at
        // position 6 sits between the itemIconTint and itemTextAppearanceActive references.
        bottomNavigationViewAttrs = new int[]{com.amazonaws.services.s3.R.attr.backgroundTint, com.amazonaws.services.s3.R.attr.elevation,
                com.amplifyframework.core.R.attr.itemBackground,
                com.amplifyframework.core.R.attr.itemHorizontalTranslationEnabled,
                com.amplifyframework.core.R.attr.itemIconSize, com.amplifyframework.core.R.attr.itemIconTint,
                2130969242, com.amplifyframework.core.R.attr.itemTextAppearanceActive,
                com.amplifyframework.core.R.attr.itemTextAppearanceInactive,
                com.amplifyframework.core.R.attr.itemTextColor, com.amplifyframework.core.R.attr.labelVisibilityMode,
                com.amazonaws.services.s3.R.attr.menu};
        // Thirteen entries. The final pair, 2130969669 then 2130969672, recurs at the end or near
        // it in many arrays here, and makes up the whole of materialShapeAttrs.
        bottomSheetBehaviorAttrs = new int[]{16843840, com.amazonaws.services.s3.R.attr.backgroundTint, 2130968676, 2130968677,
                com.amplifyframework.core.R.attr.behavior_fitToContents, 2130968679,
                com.amplifyframework.core.R.attr.behavior_hideable,
                com.amplifyframework.core.R.attr.behavior_peekHeight, 2130968683,
                com.amplifyframework.core.R.attr.behavior_skipCollapsed, 2130969113, 2130969669, 2130969672};
        // A single id, allowStacking from the s3 class.
        buttonBarAttrs = new int[]{com.amazonaws.services.s3.R.attr.allowStacking};
        // Thirteen entries: two literals, six card references, then the five contentPadding
        // references at positions 8 to 12. shapeableImageViewAttrs uses those padding references
        // too, but with literals between them.
        cardViewAttrs = new int[]{16843071, 16843072, com.amplifyframework.core.R.attr.cardBackgroundColor,
                com.amplifyframework.core.R.attr.cardCornerRadius, com.amplifyframework.core.R.attr.cardElevation,
                com.amplifyframework.core.R.attr.cardMaxElevation,
                com.amplifyframework.core.R.attr.cardPreventCornerOverlap,
                com.amplifyframework.core.R.attr.cardUseCompatPadding, com.amplifyframework.core.R.attr.contentPadding,
                com.amplifyframework.core.R.attr.contentPaddingBottom,
                com.amplifyframework.core.R.attr.contentPaddingLeft,
                com.amplifyframework.core.R.attr.contentPaddingRight,
                com.amplifyframework.core.R.attr.contentPaddingTop};
        // 42 entries, valid positions 0 to 41: seven literals, then core-class chip references.
        // closeIcon at position 25 comes from the s3 class while its neighbours come from core,
        // which shows that the source of an id has no effect on where it sits.
        chipAttrs = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
                com.amplifyframework.core.R.attr.checkedIcon, com.amplifyframework.core.R.attr.checkedIconEnabled,
                2130968795, com.amplifyframework.core.R.attr.checkedIconVisible,
                com.amplifyframework.core.R.attr.chipBackgroundColor, com.amplifyframework.core.R.attr.chipCornerRadius,
                com.amplifyframework.core.R.attr.chipEndPadding, com.amplifyframework.core.R.attr.chipIcon,
                com.amplifyframework.core.R.attr.chipIconEnabled, com.amplifyframework.core.R.attr.chipIconSize,
                com.amplifyframework.core.R.attr.chipIconTint, com.amplifyframework.core.R.attr.chipIconVisible,
                com.amplifyframework.core.R.attr.chipMinHeight, 2130968808,
                com.amplifyframework.core.R.attr.chipStartPadding, com.amplifyframework.core.R.attr.chipStrokeColor,
                com.amplifyframework.core.R.attr.chipStrokeWidth, 2130968817,
                com.amazonaws.services.s3.R.attr.closeIcon, com.amplifyframework.core.R.attr.closeIconEnabled,
                com.amplifyframework.core.R.attr.closeIconEndPadding, com.amplifyframework.core.R.attr.closeIconSize,
                com.amplifyframework.core.R.attr.closeIconStartPadding, com.amplifyframework.core.R.attr.closeIconTint,
                com.amplifyframework.core.R.attr.closeIconVisible, 2130969006,
                com.amplifyframework.core.R.attr.hideMotionSpec, com.amplifyframework.core.R.attr.iconEndPadding,
                com.amplifyframework.core.R.attr.iconStartPadding, com.amplifyframework.core.R.attr.rippleColor,
                2130969669, 2130969672, com.amplifyframework.core.R.attr.showMotionSpec,
                com.amplifyframework.core.R.attr.textEndPadding, com.amplifyframework.core.R.attr.textStartPadding};
        // Seven entries. Position 4 is a literal between chipSpacingVertical and singleLine.
        chipGroupAttrs = new int[]{com.amplifyframework.core.R.attr.checkedChip, com.amplifyframework.core.R.attr.chipSpacing,
                com.amplifyframework.core.R.attr.chipSpacingHorizontal,
                com.amplifyframework.core.R.attr.chipSpacingVertical, 2130969667,
                com.amplifyframework.core.R.attr.singleLine, com.amplifyframework.core.R.attr.singleSelection};
        // Three literals in ascending order.
        circularProgressIndicatorAttrs = new int[]{2130969218, 2130969220, 2130969222};
        // Two literals. The first is one below the first id of clockHandViewAttrs.
        clockFaceViewAttrs = new int[]{2130968826, 2130968829};
        // Three literals. Position 1 holds the same id as radialViewGroupAttrs' only entry.
        clockHandViewAttrs = new int[]{2130968827, 2130969385, 2130969668};
        // Seventeen entries, valid positions 0 to 16: ten title-related core references, a literal
        // at 10, then scrim, statusBarScrim, title from the s3 class at 14, titleEnabled and
        // toolbarId.
        collapsingToolbarLayoutAttrs = new int[]{com.amplifyframework.core.R.attr.collapsedTitleGravity,
                com.amplifyframework.core.R.attr.collapsedTitleTextAppearance,
                com.amplifyframework.core.R.attr.contentScrim, com.amplifyframework.core.R.attr.expandedTitleGravity,
                com.amplifyframework.core.R.attr.expandedTitleMargin,
                com.amplifyframework.core.R.attr.expandedTitleMarginBottom,
                com.amplifyframework.core.R.attr.expandedTitleMarginEnd,
                com.amplifyframework.core.R.attr.expandedTitleMarginStart,
                com.amplifyframework.core.R.attr.expandedTitleMarginTop,
                com.amplifyframework.core.R.attr.expandedTitleTextAppearance, 2130969396,
                com.amplifyframework.core.R.attr.scrimAnimationDuration,
                com.amplifyframework.core.R.attr.scrimVisibleHeightTrigger,
                com.amplifyframework.core.R.attr.statusBarScrim, com.amazonaws.services.s3.R.attr.title,
                com.amplifyframework.core.R.attr.titleEnabled, com.amplifyframework.core.R.attr.toolbarId};
        // Two core references, layout_collapseMode at 0 and the parallax multiplier at 1.
        collapsingToolbarLayoutChildAttrs = new int[]{com.amplifyframework.core.R.attr.layout_collapseMode,
                com.amplifyframework.core.R.attr.layout_collapseParallaxMultiplier};
        // Two literals and alpha from the s3 class at position 2. The first literal is also the
        // first id of gradientColorItemAttrs.
        compoundImageTintAttrs = new int[]{16843173, 16843551, com.amazonaws.services.s3.R.attr.alpha};
        // Four entries: a literal at 0, then buttonCompat, buttonTint and buttonTintMode.
        compoundButtonAttrs = new int[]{16843015, com.amazonaws.services.s3.R.attr.buttonCompat,
                com.amazonaws.services.s3.R.attr.buttonTint, com.amazonaws.services.s3.R.attr.buttonTintMode};
        // 109 literals, all in ascending order. Positions 0 to 12 match drawerLayoutAttrs, but at
        // position 13 this array holds 16843551 while drawerLayoutAttrs holds 16843189. From there
        // the two diverge, so a position from one cannot be used on the other.
        constraintLayoutAttrs = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968632, 2130968670,
                2130968671, 2130968672, 2130968786, 2130968873, 2130968973, 2130969073, 2130969074, 2130969075,
                2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
                2130969084, 2130969085, 2130969087, 2130969088, 2130969089, 2130969090, 2130969091, 2130969277,
                2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
                2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
                2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
                2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
                2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317,
                2130969318, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326,
                2130969327, 2130969462, 2130969463, 2130969533, 2130969543, 2130969874, 2130969876, 2130969896};
        // Starts with the same literal as constraintLayoutAttrs but differs from position 1 onward
        // (16842965 against 16842960), so the two arrays have separate position layouts despite
        // sharing most ids.
        constraintLayoutChildAttrs = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
                16843071, 16843072, 16843699, 16843700, 16843840, 2130968670, 2130968671, 2130968672, 2130968786,
                2130968870, 2130968873, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078,
                2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087,
                2130969088, 2130969089, 2130969090, 2130969091, 2130969269, 2130969277, 2130969278, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
                2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969320,
                2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969330};
        // Two literals, at positions 0 and 1.
        placeholderAttrs = new int[]{2130968875, 2130969547};
        // Follows constraintLayoutAttrs but inserts 16843189 and 16843190 at positions 13 and 14
        // and 2130968947 further on, and ends at 2130969876 without 2130969896. Every entry after
        // position 12 sits two or more slots later than in that array.
        drawerLayoutAttrs = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968632, 2130968670, 2130968671, 2130968672, 2130968786, 2130968873, 2130968947, 2130968973,
                2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080,
                2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969087, 2130969088, 2130969089,
                2130969090, 2130969091, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
                2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
                2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
                2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
                2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
                2130969315, 2130969316, 2130969317, 2130969318, 2130969320, 2130969321, 2130969322, 2130969323,
                2130969324, 2130969325, 2130969326, 2130969327, 2130969462, 2130969463, 2130969533, 2130969543,
                2130969874, 2130969876};
        // Two core references, keylines at 0 and statusBarBackground at 1.
        keyLineAttrs = new int[]{com.amplifyframework.core.R.attr.keylines, com.amplifyframework.core.R.attr.statusBarBackground};
        // Seven entries: a literal at 0, then six core layout references for anchor, gravity,
        // behavior, inset edges and keyline.
        coordinatorLayoutChildAttrs = new int[]{16842931, com.amplifyframework.core.R.attr.layout_anchor,
                com.amplifyframework.core.R.attr.layout_anchorGravity, com.amplifyframework.core.R.attr.layout_behavior,
                com.amplifyframework.core.R.attr.layout_dodgeInsetEdges,
                com.amplifyframework.core.R.attr.layout_insetEdge, com.amplifyframework.core.R.attr.layout_keyline};
        // Nine literals in ascending order.
        customAttributeAttrs = new int[]{2130968644, 2130968915, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968922,
                2130968923};
        // Eight s3 references, from arrowHeadLength at 0 to thickness at 7.
        drawerArrowToggleAttrs = new int[]{com.amazonaws.services.s3.R.attr.arrowHeadLength,
                com.amazonaws.services.s3.R.attr.arrowShaftLength, com.amazonaws.services.s3.R.attr.barLength,
                com.amazonaws.services.s3.R.attr.color, com.amazonaws.services.s3.R.attr.drawableSize,
                com.amazonaws.services.s3.R.attr.gapBetweenBars, com.amazonaws.services.s3.R.attr.spinBars,
                com.amazonaws.services.s3.R.attr.thickness};
        // Six entries, with literals at positions 0, 2 and 5 around elevation and the two
        // motion-spec references.
        extendedFloatingButtonAttrs = new int[]{2130968841, com.amazonaws.services.s3.R.attr.elevation, 2130969030,
                com.amplifyframework.core.R.attr.hideMotionSpec, com.amplifyframework.core.R.attr.showMotionSpec,
                2130969693};
        // Two entries. Its first, behavior_autoHide, is also the only entry of
        // floatingButtonBehaviorAttrs.
        extendedFloatingButtonBehaviorAttrs = new int[]{com.amplifyframework.core.R.attr.behavior_autoHide, 2130968675};
        // 24 entries, valid positions 0 to 23. Seven consecutive literals fill positions 8 to 14,
        // and the recurring 2130969669/2130969672 pair sits at 20 and 21, just before
        // showMotionSpec and useCompatPadding.
        floatingButtonAttrs = new int[]{16842766, com.amazonaws.services.s3.R.attr.backgroundTint,
                com.amazonaws.services.s3.R.attr.backgroundTintMode, com.amplifyframework.core.R.attr.borderWidth,
                com.amazonaws.services.s3.R.attr.elevation, 2130969006, com.amplifyframework.core.R.attr.fabCustomSize,
                com.amplifyframework.core.R.attr.fabSize, 2130969046, 2130969047, 2130969048, 2130969050, 2130969054,
                2130969055, 2130969056, com.amplifyframework.core.R.attr.hideMotionSpec,
                com.amplifyframework.core.R.attr.hoveredFocusedTranslationZ,
                com.amplifyframework.core.R.attr.maxImageSize, com.amplifyframework.core.R.attr.pressedTranslationZ,
                com.amplifyframework.core.R.attr.rippleColor, 2130969669, 2130969672,
                com.amplifyframework.core.R.attr.showMotionSpec, com.amplifyframework.core.R.attr.useCompatPadding};
        // One entry, equal to position 0 of extendedFloatingButtonBehaviorAttrs.
        floatingButtonBehaviorAttrs = new int[]{com.amplifyframework.core.R.attr.behavior_autoHide};
        // Two core references, itemSpacing and lineSpacing.
        flowLayoutAttrs = new int[]{com.amplifyframework.core.R.attr.itemSpacing, com.amplifyframework.core.R.attr.lineSpacing};
        // Seven entries: six fontProvider references from the s3 class, then a literal at position
        // 6.
        fontProviderAttrs = new int[]{com.amazonaws.services.s3.R.attr.fontProviderAuthority,
                com.amazonaws.services.s3.R.attr.fontProviderCerts,
                com.amazonaws.services.s3.R.attr.fontProviderFetchStrategy,
                com.amazonaws.services.s3.R.attr.fontProviderFetchTimeout,
                com.amazonaws.services.s3.R.attr.fontProviderPackage,
                com.amazonaws.services.s3.R.attr.fontProviderQuery, 2130969104};
        // Ten entries: five literals first, then the font, fontStyle, fontVariationSettings,
        // fontWeight and ttcIndex references at positions 5 to 9.
        fontFamilyFontAttrs = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, com.amazonaws.services.s3.R.attr.font,
                com.amazonaws.services.s3.R.attr.fontStyle, com.amazonaws.services.s3.R.attr.fontVariationSettings,
                com.amazonaws.services.s3.R.attr.fontWeight, com.amazonaws.services.s3.R.attr.ttcIndex};
        // Three entries, two literals and foregroundInsidePadding from the core class at position
        // 2.
        frameLayoutAttrsOreo = new int[]{16843017, 16843264, com.amplifyframework.core.R.attr.foregroundInsidePadding};
        // Twelve literals in ascending order, with no symbolic references.
        gradientColorAttrsOreo = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        // Two literals. Position 0 matches the first id of compoundImageTintAttrs.
        gradientColorItemAttrs = new int[]{16843173, 16844052};
        // Nine literals in ascending order.
        imageFilterViewAttrs = new int[]{2130968631, 2130968702, 2130968891, 2130968912, 2130969514, 2130969630, 2130969631, 2130969640,
                2130969898};
        // Three literals, the same ids as the last three entries of apps10BottomAppBarAttrs.
        insetsAttrs = new int[]{2130969519, 2130969521, 2130969522};
        // Eighteen literals in ascending order: twelve low-numbered ids, then six higher ones.
        // transformAttrs holds this array's positions 1 to 11 at its own positions 0 to 10.
        keyAttributeAttrs = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968914, 2130969110, 2130969462, 2130969464, 2130969874, 2130969876};
        // Twenty literals. The first sixteen match keyTimeCycleAttrs exactly, but position 16
        // holds 2130969900 here and 2130969899 there, and the last four entries differ by one slot
        // between the two.
        keyCycleAttrs = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968914, 2130969110, 2130969462, 2130969464, 2130969874, 2130969876, 2130969900,
                2130969901, 2130969902, 2130969903};
        // Twelve literals in ascending order.
        keyPositionAttrs = new int[]{2130968914, 2130968973, 2130969110, 2130969260, 2130969464, 2130969533, 2130969536, 2130969537,
                2130969538, 2130969539, 2130969700, 2130969874};
        keyTimeCycleAttrs = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968914, 2130969110, 2130969462, 2130969464, 2130969874, 2130969876, 2130969899,
                2130969900, 2130969901, 2130969902};
        // Ten literals in ascending order.
        keyTriggerAttrs = new int[]{2130969110, 2130969464, 2130969465, 2130969466, 2130969496, 2130969498, 2130969499, 2130969878,
                2130969879, 2130969880};
        // Literals in ascending order, following the shape of constraintLayoutAttrs but leaving
        // out some ids. For instance, it goes from 2130969307 to 2130969309, so positions here do
        // not line up with that array.
        navigationViewAttrs = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968670, 2130968671, 2130968672, 2130968786, 2130968873, 2130969277, 2130969278, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
                2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
                2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
                2130969304, 2130969305, 2130969306, 2130969307, 2130969309, 2130969310, 2130969311, 2130969312,
                2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969320, 2130969321,
                2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969394, 2130969398,
                2130969447, 2130969451};
        // Nine entries: five literals, then divider, dividerPadding, measureWithLargestChild and
        // showDividers at positions 5 to 8.
        linearLayoutAttrsOreo = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, com.amazonaws.services.s3.R.attr.divider,
                com.amazonaws.services.s3.R.attr.dividerPadding,
                com.amazonaws.services.s3.R.attr.measureWithLargestChild, com.amazonaws.services.s3.R.attr.showDividers};
        // Four literals in ascending order.
        designNavigationMenuFullAttrs = new int[]{16842931, 16842996, 16842997, 16843137};
        // Two literals, so only positions 0 and 1 are valid.
        linearProgressIndicatorAttrs = new int[]{2130969215, 2130969219};
        // Two consecutive literals.
        marginLayoutAttrs = new int[]{16843436, 16843437};
        // Four consecutive literals.
        materialAlertDialogAttrs = new int[]{2130968655, 2130968656, 2130968657, 2130968658};
        // Five consecutive literals, positions 0 to 4.
        materialAlertDialogThemeAttrs = new int[]{2130969362, 2130969363, 2130969364, 2130969365, 2130969366};
        // One literal, which is also position 2 of searchViewAttrsOreo.
        materialAutoCompleteTextViewAttrs = new int[]{16843296};
        // 21 entries: six literals, then references from both R.attr classes. The recurring
        // 2130969669/2130969672 pair sits at 17 and 18, before strokeColor and strokeWidth.
        materialButtonAttrs = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
                com.amazonaws.services.s3.R.attr.backgroundTint, com.amazonaws.services.s3.R.attr.backgroundTintMode,
                com.amplifyframework.core.R.attr.cornerRadius, com.amazonaws.services.s3.R.attr.elevation,
                com.amazonaws.services.s3.R.attr.icon, com.amplifyframework.core.R.attr.iconGravity,
                com.amplifyframework.core.R.attr.iconPadding, com.amplifyframework.core.R.attr.iconSize,
                com.amazonaws.services.s3.R.attr.iconTint, com.amazonaws.services.s3.R.attr.iconTintMode,
                com.amplifyframework.core.R.attr.rippleColor, 2130969669, 2130969672,
                com.amplifyframework.core.R.attr.strokeColor, com.amplifyframework.core.R.attr.strokeWidth};
        // Three entries. The literal at position 1 also appears at position 4 of chipGroupAttrs,
        // which likewise contains singleSelection.
        materialButtonToggleGroupAttrs = new int[]{2130968789, 2130969667, com.amplifyframework.core.R.attr.singleSelection};
        // Ten literals in ascending order.
        materialCalendarViewAttrs = new int[]{16843277, 2130968927, 2130968928, 2130968929, 2130968930, 2130969490, 2130969603, 2130969915,
                2130969916, 2130969917};
        // Ten entries: nine literals, then itemTextColor from the core class at position 9.
        rangeSliderAttrs = new int[]{16843191, 16843192, 16843193, 16843194, 2130969234, 2130969243, 2130969244, 2130969251,
                2130969252, com.amplifyframework.core.R.attr.itemTextColor};
        // Twelve entries, mixing literals with checkedIcon, rippleColor, strokeColor and
        // strokeWidth references, the last two at positions 10 and 11.
        materialCardViewAttrs = new int[]{16843237, 2130968735, com.amplifyframework.core.R.attr.checkedIcon, 2130968793, 2130968794,
                2130968795, com.amplifyframework.core.R.attr.rippleColor, 2130969669, 2130969672, 2130969724,
                com.amplifyframework.core.R.attr.strokeColor, com.amplifyframework.core.R.attr.strokeWidth};
        // Two entries: buttonTint from the s3 class and a literal. materialRadioButtonAttrs below
        // holds the same two ids in the same order.
        materialCheckBoxAttrs = new int[]{com.amazonaws.services.s3.R.attr.buttonTint, 2130969887};
        // Same contents as materialCheckBoxAttrs, but a separate array object.
        materialRadioButtonAttrs = new int[]{com.amazonaws.services.s3.R.attr.buttonTint, 2130969887};
        // The two-literal pair that recurs inside many other arrays, here standing alone at
        // positions 0 and 1.
        materialShapeAttrs = new int[]{2130969669, 2130969672};
        // Three entries that differ from materialTextViewAttrs only at position 0. Positions 1 and
        // 2 hold the same literal and lineHeight in both.
        scrollingViewAttrsOreo = new int[]{16843958, 16844159, com.amazonaws.services.s3.R.attr.lineHeight};
        // Three entries. Its first literal is the one that also opens autoSizeTextAttrs and
        // several others.
        materialTextViewAttrs = new int[]{16842804, 16844159, com.amazonaws.services.s3.R.attr.lineHeight};
        // Two literals.
        materialTimePickerAttrs = new int[]{2130968828, 2130969261};
        // One literal, so position 0 is the only valid index.
        materialToolbarAttrs = new int[]{2130969485};
        // Six literals in ascending order. menuItemAttrs contains all six, but at other positions.
        menuGroupAttrs = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // 23 entries: thirteen literals at 0 to 12, then ten s3 references from actionLayout at 13
        // to tooltipText at 22.
        menuItemAttrs = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, com.amazonaws.services.s3.R.attr.actionLayout,
                com.amazonaws.services.s3.R.attr.actionProviderClass, com.amazonaws.services.s3.R.attr.actionViewClass,
                com.amazonaws.services.s3.R.attr.alphabeticModifiers,
                com.amazonaws.services.s3.R.attr.contentDescription, com.amazonaws.services.s3.R.attr.iconTint,
                com.amazonaws.services.s3.R.attr.iconTintMode, com.amazonaws.services.s3.R.attr.numericModifiers,
                com.amazonaws.services.s3.R.attr.showAsAction, com.amazonaws.services.s3.R.attr.tooltipText};
        // Nine entries: seven literals, then preserveIconSpacing and subMenuArrow at 7 and 8.
        menuViewAttrs = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
                com.amazonaws.services.s3.R.attr.preserveIconSpacing, com.amazonaws.services.s3.R.attr.subMenuArrow};
        // Six consecutive literals.
        mockViewAttrs = new int[]{2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457};
        // Six literals in ascending order.
        motionAttrs = new int[]{2130968632, 2130968973, 2130969461, 2130969463, 2130969533, 2130969874};
        // Two literals.
        motionHelperAttrs = new int[]{2130969497, 2130969500};
        // Six literals in ascending order.
        motionLayoutAttrs = new int[]{2130968636, 2130968913, 2130969269, 2130969459, 2130969462, 2130969680};
        // Two literals. The second is also position 5 of transitionAttrs.
        motionSceneAttrs = new int[]{2130968933, 2130969270};
        // Three consecutive literals.
        motionTelltalesAttrs = new int[]{2130969783, 2130969784, 2130969785};
        // 23 entries: three literals, elevation, six core item references, eight literals at 10 to
        // 17, itemTextAppearance, itemTextColor, menu at 20, then the recurring literal pair at 21
        // and 22.
        designNavigationViewAttrs = new int[]{16842964, 16842973, 16843039, com.amazonaws.services.s3.R.attr.elevation,
                com.amplifyframework.core.R.attr.headerLayout, com.amplifyframework.core.R.attr.itemBackground,
                com.amplifyframework.core.R.attr.itemHorizontalPadding,
                com.amplifyframework.core.R.attr.itemIconPadding, com.amplifyframework.core.R.attr.itemIconSize,
                com.amplifyframework.core.R.attr.itemIconTint, 2130969240, 2130969243, 2130969244, 2130969245,
                2130969246, 2130969247, 2130969248, 2130969249, com.amplifyframework.core.R.attr.itemTextAppearance,
                com.amplifyframework.core.R.attr.itemTextColor, com.amazonaws.services.s3.R.attr.menu, 2130969669,
                2130969672};
        // Two literals.
        onClickAttrs = new int[]{2130968825, 2130969781};
        // Twelve literals in ascending order.
        onSwipeAttrs = new int[]{2130968970, 2130968971, 2130968972, 2130969339, 2130969390, 2130969397, 2130969467, 2130969489,
                2130969501, 2130969860, 2130969861, 2130969862};
        // Three entries: two literals and overlapAnchor from the s3 class at position 2.
        pagerAttrsOreo = new int[]{16843126, 16843465, com.amazonaws.services.s3.R.attr.overlapAnchor};
        // One s3 reference, state_above_anchor.
        popupWindowBackgroundStateAttrs = new int[]{com.amazonaws.services.s3.R.attr.state_above_anchor};
        // Five literals in ascending order.
        popupAnchorAttrs = new int[]{16842972, 16843551, 2130969308, 2130969462, 2130969896};
        // One literal, also found at position 1 of clockHandViewAttrs.
        radialViewGroupAttrs = new int[]{2130969385};
        // Two literals.
        rangeSliderValuesAttrs = new int[]{2130969449, 2130969892};
        // Two s3 padding references.
        recycleListViewAttrs = new int[]{com.amazonaws.services.s3.R.attr.paddingBottomNoButtons,
                com.amazonaws.services.s3.R.attr.paddingTopNoTitle};
        // Twelve entries: three literals, then nine core references, with fastScrollEnabled at 3
        // and stackFromEnd at 11.
        recyclerViewAttrs = new int[]{16842948, 16842987, 16842993, com.amplifyframework.core.R.attr.fastScrollEnabled,
                com.amplifyframework.core.R.attr.fastScrollHorizontalThumbDrawable,
                com.amplifyframework.core.R.attr.fastScrollHorizontalTrackDrawable,
                com.amplifyframework.core.R.attr.fastScrollVerticalThumbDrawable,
                com.amplifyframework.core.R.attr.fastScrollVerticalTrackDrawable,
                com.amplifyframework.core.R.attr.layoutManager, com.amplifyframework.core.R.attr.reverseLayout,
                com.amplifyframework.core.R.attr.spanCount, com.amplifyframework.core.R.attr.stackFromEnd};
        // One core reference, insetForeground.
        scrimInsetsFrameLayoutAttrs = new int[]{com.amplifyframework.core.R.attr.insetForeground};
        // One core reference, behavior_overlapTop.
        scrollingViewBehaviorAttrs = new int[]{com.amplifyframework.core.R.attr.behavior_overlapTop};
        // Seventeen entries: four literals, then thirteen s3 references, closeIcon at 4 through
        // voiceIcon at 16.
        searchViewAttrsOreo = new int[]{16842970, 16843039, 16843296, 16843364, com.amazonaws.services.s3.R.attr.closeIcon,
                com.amazonaws.services.s3.R.attr.commitIcon, com.amazonaws.services.s3.R.attr.defaultQueryHint,
                com.amazonaws.services.s3.R.attr.goIcon, com.amazonaws.services.s3.R.attr.iconifiedByDefault,
                com.amazonaws.services.s3.R.attr.layout, com.amazonaws.services.s3.R.attr.queryBackground,
                com.amazonaws.services.s3.R.attr.queryHint, com.amazonaws.services.s3.R.attr.searchHintIcon,
                com.amazonaws.services.s3.R.attr.searchIcon, com.amazonaws.services.s3.R.attr.submitBackground,
                com.amazonaws.services.s3.R.attr.suggestionRowLayout, com.amazonaws.services.s3.R.attr.voiceIcon};
        // Ten literals in ascending order. The run skips 2130968900, so from position 5 onward
        // each entry is two above the one before the gap rather than one.
        shapeAppearanceAttrs = new int[]{2130968895, 2130968896, 2130968897, 2130968898, 2130968899, 2130968901, 2130968902, 2130968903,
                2130968904, 2130968905};
        // Eleven entries: the contentPadding references interleaved with literals at positions 2
        // and 5, then the recurring literal pair at 7 and 8, strokeColor and strokeWidth.
        shapeableImageViewAttrs = new int[]{com.amplifyframework.core.R.attr.contentPadding,
                com.amplifyframework.core.R.attr.contentPaddingBottom, 2130968885,
                com.amplifyframework.core.R.attr.contentPaddingLeft,
                com.amplifyframework.core.R.attr.contentPaddingRight, 2130968888,
                com.amplifyframework.core.R.attr.contentPaddingTop, 2130969669, 2130969672,
                com.amplifyframework.core.R.attr.strokeColor, com.amplifyframework.core.R.attr.strokeWidth};
        // 22 literals in ascending order: five low-numbered ids, then seventeen higher ones.
        sliderAttrs = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969170, 2130969171, 2130969263, 2130969264,
                2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969832, 2130969833, 2130969834,
                2130969838, 2130969865, 2130969866, 2130969867, 2130969869};
        // Three entries: snackbarButtonStyle and snackbarStyle from the core class, then a
        // literal.
        snackBarLayoutAttrsOreo = new int[]{com.amplifyframework.core.R.attr.snackbarButtonStyle,
                com.amplifyframework.core.R.attr.snackbarStyle, 2130969706};
        // Eight entries: four literals, backgroundTint, backgroundTintMode, elevation, then
        // maxActionInlineWidth from the core class at 7.
        snackBarLayoutAttrs = new int[]{16843039, 2130968614, 2130968633, 2130968659, com.amazonaws.services.s3.R.attr.backgroundTint,
                com.amazonaws.services.s3.R.attr.backgroundTintMode, com.amazonaws.services.s3.R.attr.elevation,
                com.amplifyframework.core.R.attr.maxActionInlineWidth};
        // Five entries: four literals and popupTheme from the s3 class at position 4.
        spinnerAttrs = new int[]{16842930, 16843126, 16843131, 16843362, com.amazonaws.services.s3.R.attr.popupTheme};
        // Two literals. Position 1 also opens variantAttrs.
        stateAttrs = new int[]{16842960, 2130968874};
        // Six literals, identical in value and order to animatedStateListDrawableCompatAttrsOreo.
        stateListDrawableAttrs = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        // One literal, which also sits at position 1 of appBarLayoutStatesAttrsOreo.
        stateListDrawableItemAttrs = new int[]{16843161};
        // One literal, so only position 0 is valid.
        stateSetAttrs = new int[]{2130968941};
        // Fourteen entries: three literals, then eleven s3 references from showText at 3 to
        // trackTintMode at 13.
        switchCompatAttrsOreo = new int[]{16843044, 16843045, 16843074, com.amazonaws.services.s3.R.attr.showText,
                com.amazonaws.services.s3.R.attr.splitTrack, com.amazonaws.services.s3.R.attr.switchMinWidth,
                com.amazonaws.services.s3.R.attr.switchPadding, com.amazonaws.services.s3.R.attr.switchTextAppearance,
                com.amazonaws.services.s3.R.attr.thumbTextPadding, com.amazonaws.services.s3.R.attr.thumbTint,
                com.amazonaws.services.s3.R.attr.thumbTintMode, com.amazonaws.services.s3.R.attr.track,
                com.amazonaws.services.s3.R.attr.trackTint, com.amazonaws.services.s3.R.attr.trackTintMode};
        // One literal, the same id found at position 1 of materialCheckBoxAttrs and
        // materialRadioButtonAttrs.
        switchMaterialAttrs = new int[]{2130969887};
        // Three literals in ascending order.
        tabItemAttrs = new int[]{16842754, 16842994, 16843087};
        // 26 entries, valid positions 0 to 25, all core references except the literal at position
        // 7. tabUnboundedRipple sits last, at 25.
        tabLayoutAttrs = new int[]{com.amplifyframework.core.R.attr.tabBackground, com.amplifyframework.core.R.attr.tabContentStart,
                com.amplifyframework.core.R.attr.tabGravity, com.amplifyframework.core.R.attr.tabIconTint,
                com.amplifyframework.core.R.attr.tabIconTintMode, com.amplifyframework.core.R.attr.tabIndicator,
                com.amplifyframework.core.R.attr.tabIndicatorAnimationDuration, 2130969761,
                com.amplifyframework.core.R.attr.tabIndicatorColor,
                com.amplifyframework.core.R.attr.tabIndicatorFullWidth,
                com.amplifyframework.core.R.attr.tabIndicatorGravity,
                com.amplifyframework.core.R.attr.tabIndicatorHeight, com.amplifyframework.core.R.attr.tabInlineLabel,
                com.amplifyframework.core.R.attr.tabMaxWidth, com.amplifyframework.core.R.attr.tabMinWidth,
                com.amplifyframework.core.R.attr.tabMode, com.amplifyframework.core.R.attr.tabPadding,
                com.amplifyframework.core.R.attr.tabPaddingBottom, com.amplifyframework.core.R.attr.tabPaddingEnd,
                com.amplifyframework.core.R.attr.tabPaddingStart, com.amplifyframework.core.R.attr.tabPaddingTop,
                com.amplifyframework.core.R.attr.tabRippleColor, com.amplifyframework.core.R.attr.tabSelectedTextColor,
                com.amplifyframework.core.R.attr.tabTextAppearance, com.amplifyframework.core.R.attr.tabTextColor,
                com.amplifyframework.core.R.attr.tabUnboundedRipple};
        // Sixteen entries: twelve literals, then fontFamily, fontVariationSettings, textAllCaps
        // and textLocale at 12 to 15.
        textAppearanceAttrs = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, com.amazonaws.services.s3.R.attr.fontFamily,
                com.amazonaws.services.s3.R.attr.fontVariationSettings, com.amazonaws.services.s3.R.attr.textAllCaps,
                com.amazonaws.services.s3.R.attr.textLocale};
        // One literal.
        textInputEditTextAttrs = new int[]{2130969813};
        // 63 entries. Core box, counter, error, helper, hint and passwordToggle references
        // alternate with literals, and a run of twenty literals fills positions 43 to 62. For
        // example, position 41 is hintTextAppearance and position 42 the literal 2130969190.
        textInputLayoutFullAttrs = new int[]{16842766, 16842906, 16843088, com.amplifyframework.core.R.attr.boxBackgroundColor,
                com.amplifyframework.core.R.attr.boxBackgroundMode,
                com.amplifyframework.core.R.attr.boxCollapsedPaddingTop,
                com.amplifyframework.core.R.attr.boxCornerRadiusBottomEnd,
                com.amplifyframework.core.R.attr.boxCornerRadiusBottomStart,
                com.amplifyframework.core.R.attr.boxCornerRadiusTopEnd,
                com.amplifyframework.core.R.attr.boxCornerRadiusTopStart,
                com.amplifyframework.core.R.attr.boxStrokeColor, 2130968699,
                com.amplifyframework.core.R.attr.boxStrokeWidth, 2130968701,
                com.amplifyframework.core.R.attr.counterEnabled, com.amplifyframework.core.R.attr.counterMaxLength,
                com.amplifyframework.core.R.attr.counterOverflowTextAppearance, 2130968909,
                com.amplifyframework.core.R.attr.counterTextAppearance, 2130968911, 2130968998, 2130968999, 2130969000,
                2130969001, 2130969002, 2130969003, 2130969011, com.amplifyframework.core.R.attr.errorEnabled,
                2130969013, 2130969014, 2130969015, com.amplifyframework.core.R.attr.errorTextAppearance, 2130969018,
                2130969022, com.amplifyframework.core.R.attr.helperText,
                com.amplifyframework.core.R.attr.helperTextEnabled,
                com.amplifyframework.core.R.attr.helperTextTextAppearance, 2130969179,
                com.amplifyframework.core.R.attr.hintAnimationEnabled, com.amplifyframework.core.R.attr.hintEnabled,
                com.amplifyframework.core.R.attr.hintTextAppearance, 2130969190,
                com.amplifyframework.core.R.attr.passwordToggleContentDescription,
                com.amplifyframework.core.R.attr.passwordToggleDrawable,
                com.amplifyframework.core.R.attr.passwordToggleEnabled,
                com.amplifyframework.core.R.attr.passwordToggleTint,
                com.amplifyframework.core.R.attr.passwordToggleTintMode, 2130969544, 2130969545, 2130969546, 2130969592,
                2130969593, 2130969594, 2130969669, 2130969672, 2130969716, 2130969717, 2130969718, 2130969719,
                2130969720, 2130969738, 2130969739, 2130969740};
        // Three entries: a literal, then enforceMaterialTheme and enforceTextAppearance from the
        // core class.
        themeEnforcementAttrsOreo = new int[]{16842804, com.amplifyframework.core.R.attr.enforceMaterialTheme,
                com.amplifyframework.core.R.attr.enforceTextAppearance};
        // 30 entries, valid positions 0 to 29: two literals, then s3 references ending with
        // titleTextAppearance at 28 and titleTextColor at 29. It shares the contentInset group
        // with actionBarAttrs, but six slots later: contentInsetEnd is 5 here and 3 there.
        toolbarAttrs = new int[]{16842927, 16843072, com.amazonaws.services.s3.R.attr.buttonGravity,
                com.amazonaws.services.s3.R.attr.collapseContentDescription,
                com.amazonaws.services.s3.R.attr.collapseIcon, com.amazonaws.services.s3.R.attr.contentInsetEnd,
                com.amazonaws.services.s3.R.attr.contentInsetEndWithActions,
                com.amazonaws.services.s3.R.attr.contentInsetLeft, com.amazonaws.services.s3.R.attr.contentInsetRight,
                com.amazonaws.services.s3.R.attr.contentInsetStart,
                com.amazonaws.services.s3.R.attr.contentInsetStartWithNavigation, com.amazonaws.services.s3.R.attr.logo,
                com.amazonaws.services.s3.R.attr.logoDescription, com.amazonaws.services.s3.R.attr.maxButtonHeight,
                com.amazonaws.services.s3.R.attr.menu, com.amazonaws.services.s3.R.attr.navigationContentDescription,
                com.amazonaws.services.s3.R.attr.navigationIcon, com.amazonaws.services.s3.R.attr.popupTheme,
                com.amazonaws.services.s3.R.attr.subtitle, com.amazonaws.services.s3.R.attr.subtitleTextAppearance,
                com.amazonaws.services.s3.R.attr.subtitleTextColor, com.amazonaws.services.s3.R.attr.title,
                com.amazonaws.services.s3.R.attr.titleMargin, com.amazonaws.services.s3.R.attr.titleMarginBottom,
                com.amazonaws.services.s3.R.attr.titleMarginEnd, com.amazonaws.services.s3.R.attr.titleMarginStart,
                com.amazonaws.services.s3.R.attr.titleMarginTop, com.amazonaws.services.s3.R.attr.titleMargins,
                com.amazonaws.services.s3.R.attr.titleTextAppearance, com.amazonaws.services.s3.R.attr.titleTextColor};
        // Seven entries: six literals and backgroundTint from the s3 class at position 6.
        tooltipAttrs = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087,
                com.amazonaws.services.s3.R.attr.backgroundTint};
        // Eleven literals, equal to positions 1 to 11 of keyAttributeAttrs, so each id sits one
        // slot earlier here than there.
        transformAttrs = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840};
        // Eleven literals in ascending order.
        transitionAttrs = new int[]{16842960, 2130968651, 2130968871, 2130968872, 2130968988, 2130969270, 2130969460, 2130969533,
                2130969714, 2130969873, 2130969875};
        // Five literals. The first is the same id as position 1 of stateAttrs.
        variantAttrs = new int[]{2130968874, 2130969615, 2130969616, 2130969617, 2130969618};
        // Five entries: two literals, then paddingEnd, paddingStart and theme from the s3 class.
        viewAttrsOreo = new int[]{16842752, 16842970, com.amazonaws.services.s3.R.attr.paddingEnd,
                com.amazonaws.services.s3.R.attr.paddingStart, com.amazonaws.services.s3.R.attr.theme};
        // Three entries: a literal, then backgroundTint and backgroundTintMode. The literal also
        // opens appBarLayoutAttrs, materialButtonAttrs and designNavigationViewAttrs.
        viewBackgroundHelperAttrs = new int[]{16842964, com.amazonaws.services.s3.R.attr.backgroundTint,
                com.amazonaws.services.s3.R.attr.backgroundTintMode};
        // One literal, the same id that starts constraintLayoutAttrs, drawerLayoutAttrs and
        // navigationViewAttrs.
        viewPagerAttrsOreo = new int[]{16842948};
        // Three literals in ascending order. This is the last assignment, so once it runs every
        // field of the class holds its final value.
        viewStubAttrsOreo = new int[]{16842960, 16842994, 16842995};
    }
}
