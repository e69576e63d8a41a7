package com.raltarex.logging;

import com.raltarex.common.i18n.ResourceBundleHelper;

/** Default English Test Resources. */
public class LoggingTestRsrc_en extends LoggingTestRsrc {

	/** An array with the error message id key and the messages stored for the particular resource bundle. */
    private static final Object[][] PRIVATE_CONTENTS = {
            {LoggingTestRsrc_en.BUNDLE_LOCALE.toString(), "en"}
            , {LoggingTestRsrc_en.LOGIN_SUCCESS.toString(), "[Login_Success] {0} successfully logged in."}
            , {LoggingTestRsrc_en.LOGIN_SUCCESS_NAUDIT_COMP.toString(), "\\Login\\Login_Success"}
            , {LoggingTestRsrc_en.LOGIN_SUCCESS_NAUDIT_EID.toString(), "00031550"}
            , {LoggingTestRsrc_en.TEST_0_ARG_MSG.toString(), "Test message with zero arguments."}
            , {LoggingTestRsrc_en.TEST_1_ARG_MSG.toString(), "Test message with one argument: {0}."}
            , {LoggingTestRsrc_en.TEST_2_ARG_MSG.toString(), "Test message with two arguments: {0} and {1}"}
            , {LoggingTestRsrc_en.TEST_3_ARG_MSG.toString(), "Test message with three arguments: {0} and {1} and {2}"}
            , {LoggingTestRsrc_en.TEST_4_ARG_MSG.toString(), "Test message with four arguments: {0} and {1} and {2} and {3}"}
            , {LoggingTestRsrc_en.TEST_5_ARG_MSG.toString(), "Test message with five arguments: {0} and {1} and {2} and {3} and {4}"}
            , {LoggingTestRsrc_en.TEST_6_ARG_MSG.toString(), "Test message with six arguments: {0} and {1} and {2} and {3} and {4} and {5}"}
            , {LoggingTestRsrc_en.TEST_7_ARG_MSG.toString(), "Test message with seven arguments: {0} and {1} and {2} and {3} and {4} and {5} and {6}"}
    };

    /* Merges the private bundle contents with the contents of the base bundle. **/
    private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(
        LoggingTestRsrc_en.PRIVATE_CONTENTS, LoggingTestRsrc_en.class.getName(), LoggingTestRsrc_en.class.getClassLoader());

    /**
     * Returns the handle to the bundle contents.
     * @return Object[][] contents of the bundle.
     */
    @Override
    public Object[][] getContents() { return LoggingTestRsrc_en.CONTENTS.clone(); }

}
