/*
 * Holds a status code with an optional target handle and a message, and create sets the code and
 * message in one call.
 */
package app.page.observer

import app.ad.listener.AdHandle

class TaskStatus(val code:Int) {
    var target: AdHandle?=null;
    var message="";

    companion object{

        /**
         * The constructor does not check codes against these constants.
         */
        const val STATUS_PENDING=1;

        const val STATUS_ACTIVE=2;
        const val STATUS_DONE=3;

        @JvmStatic
        fun create(code:Int,message:String):TaskStatus{
            val taskStatus= TaskStatus(code);
            taskStatus.message=message;
            return taskStatus;
        }
    }
}
