/*
 * Callback contracts for a definition change and for message sending; each failure carries an
 * integer code and a message.
 */
package com.lanlanor.ygjsdk.aa;

public interface IThirdSdkCallback {

    interface IUpdateDefinitionCallback {
        void onSucess();

        void onFail(int errorcode, String errorMsg);
    }


    interface ISendMsgCallback {
        void onConnected();

        void onFail(int errorcode, String errorMsg);

        void onSucess(String sendFilename, String sendMsg);
    }
}
