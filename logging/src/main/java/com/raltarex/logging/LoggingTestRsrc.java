/*
 * Defines the base test message bundle as a ListResourceBundle. Each public key constant is typed
 * by how many arguments its message takes, and its string form is paired with English text in
 * PRIVATE_CONTENTS. That table is passed with this class's name and class loader to
 * ResourceBundleHelper.mergeContentsArrays once, when the class initializes. getContents then
 * returns a clone of the merged result, a shallow copy of the outer array, so callers who replace
 * rows leave the static table unchanged.
 */
package com.raltarex.logging;

import com.raltarex.common.i18n.BundleId;
import com.raltarex.common.i18n.MsgKey0Arg;
import com.raltarex.common.i18n.MsgKey1Arg;
import com.raltarex.common.i18n.MsgKey2Arg;
import com.raltarex.common.i18n.MsgKey3Arg;
import com.raltarex.common.i18n.MsgKey4Arg;
import com.raltarex.common.i18n.MsgKey5Arg;
import com.raltarex.common.i18n.MsgKey6Arg;
import com.raltarex.common.i18n.MsgKey7Arg;
import com.raltarex.common.i18n.ResourceBundleHelper;

import java.util.ListResourceBundle;

/** This is the base Logging test resource bundle. **/
public class LoggingTestRsrc extends ListResourceBundle {

	/** This bundle's identifier. **/
	public static final BundleId BUNDLE_ID = new BundleId(LoggingTestRsrc.class.getName());

	/** Key of the bundle locale entry. **/
	public static final String BUNDLE_LOCALE = "BUNDLE_LOCALE";

	/** Message keys. */
    public static final MsgKey1Arg LOGIN_SUCCESS = new MsgKey1Arg("Login_Success");
    /**
     * Zero-argument key: its paired text has no placeholders and is a component path with escaped
     * backslashes rather than a sentence, so it is looked up as a plain value.
     */
    public static final MsgKey0Arg LOGIN_SUCCESS_NAUDIT_COMP = new MsgKey0Arg("Login_Success_NAUDIT_COMP");
    /**
     * Also zero-argument: its text is a fixed digit string with no placeholders, kept as text so
     * any leading zeros survive.
     */
    public static final MsgKey0Arg LOGIN_SUCCESS_NAUDIT_EID = new MsgKey0Arg("Login_Success_NAUDIT_EID");
    
    /**
     * In each TEST key, the number in its MsgKeyNArg type equals the count of placeholders in its
     * text, numbered from {0}. For example, TEST_2_ARG_MSG's text uses {0} and {1}, so formatting
     * it with two values fills both.
     */
    public static final MsgKey0Arg TEST_0_ARG_MSG = new MsgKey0Arg("TEST_0_ARG_MSG");
    public static final MsgKey1Arg TEST_1_ARG_MSG = new MsgKey1Arg("TEST_1_ARG_MSG");
    public static final MsgKey2Arg TEST_2_ARG_MSG = new MsgKey2Arg("TEST_2_ARG_MSG");
    public static final MsgKey3Arg TEST_3_ARG_MSG = new MsgKey3Arg("TEST_3_ARG_MSG");
    public static final MsgKey4Arg TEST_4_ARG_MSG = new MsgKey4Arg("TEST_4_ARG_MSG");
    public static final MsgKey5Arg TEST_5_ARG_MSG = new MsgKey5Arg("TEST_5_ARG_MSG");
    public static final MsgKey6Arg TEST_6_ARG_MSG = new MsgKey6Arg("TEST_6_ARG_MSG");
    /**
     * This is the widest key, where seven arguments fill placeholders {0} through {6}, one more
     * argument for each TEST key above it.
     */
    public static final MsgKey7Arg TEST_7_ARG_MSG = new MsgKey7Arg("TEST_7_ARG_MSG");

    /** Resource bundle private contents.
		An array with the error message id key and the messages stored in this particular resource bundle. */
    private static final Object[][] PRIVATE_CONTENTS = {
    					{LoggingTestRsrc.BUNDLE_LOCALE.toString(), "en"}
    		            , {LoggingTestRsrc.LOGIN_SUCCESS.toString(), "[Login_Success] {0} successfully logged in."}
    		            , {LoggingTestRsrc.LOGIN_SUCCESS_NAUDIT_COMP.toString(), "\\Login\\Login_Success"}
    		            , {LoggingTestRsrc.LOGIN_SUCCESS_NAUDIT_EID.toString(), "00031550"}
    		            , {LoggingTestRsrc.TEST_0_ARG_MSG.toString(), "Test message with zero arguments."}
    		            , {LoggingTestRsrc.TEST_1_ARG_MSG.toString(), "Test message with one argument: {0}."}
    		            , {LoggingTestRsrc.TEST_2_ARG_MSG.toString(), "Test message with two arguments: {0} and {1}"}
    		            , {LoggingTestRsrc.TEST_3_ARG_MSG.toString(), "Test message with three arguments: {0} and {1} and {2}"}
    		            , {LoggingTestRsrc.TEST_4_ARG_MSG.toString(), "Test message with four arguments: {0} and {1} and {2} and {3}"}
    		            , {LoggingTestRsrc.TEST_5_ARG_MSG.toString(), "Test message with five arguments: {0} and {1} and {2} and {3} and {4}"}
    		            , {LoggingTestRsrc.TEST_6_ARG_MSG.toString(), "Test message with six arguments: {0} and {1} and {2} and {3} and {4} and {5}"}
    		            , {LoggingTestRsrc.TEST_7_ARG_MSG.toString(), "Test message with seven arguments: {0} and {1} and {2} and {3} and {4} and {5} and {6}"}
    	};

    /** Merges the private bundle contents through ResourceBundleHelper. **/
    private static final Object[][] CONTENTS = ResourceBundleHelper.mergeContentsArrays(
            LoggingTestRsrc.PRIVATE_CONTENTS, LoggingTestRsrc.class.getName(), LoggingTestRsrc.class.getClassLoader());

    /**
     * Returns the handle to the bundle contents.
     * @return Object[][] contents of the bundle.
     */
    @Override
    public Object[][] getContents() { return LoggingTestRsrc.CONTENTS.clone(); }
}
