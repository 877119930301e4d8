// Stand-in for the web service methods behind the employer's other screens: closing one of the
// employer's open vacancies (SelectProfileJobListAdapter; EmployerCalls lists them), and the
// employer's inbox and outbox (RequestReceivedVacancy, RequestReceivedEMP), computed from the shared
// VACANCIES and MESSAGES.
package webservice;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class EmployerScreenCalls {

    private EmployerScreenCalls() {
    }

    static void register(Map<String, WebService.Method> methods) {
        // closing one of the employer's vacancies takes it off every list
        methods.put("App_Get_OpenvacancyDelete_Emp", form -> {
            for (JSONObject vacancy : WebService.where(WebService.VACANCIES, "vacancyID", form.get("vacancyID"))) {
                if (vacancy.getString("mobile").equals(form.get("employerMobile"))) {
                    WebService.VACANCIES.remove(vacancy);
                    return WebService.status("1");
                }
            }
            return WebService.status("0");
        });
        // the employer's inbox: what candidates sent to the employer, applications and replies
        methods.put("NewApp_ShowMessage_EMPInbox", form -> messages("candidate", form.get("employermobile"), "candidatemobile"));
        // the employer's outbox: the messages the employer sent
        methods.put("NewApp_ShowMessage_EMPOutBox", form -> messages("employer", form.get("employermobile"), "employermobile"));
    }

    /** The employer's messages from the sender, with the keys the app reads (the last one naming the mobile it reads). */
    private static String messages(String sender, String employermobile, String mobileKey) throws Exception {
        JSONArray rows = new JSONArray();
        for (JSONObject m : WebService.where(WebService.where(WebService.MESSAGES, "employermobile", employermobile), "sender", sender)) {
            rows.put(new JSONObject().put("message", m.getString("message")).put("Jobid", m.getString("Jobid"))
                    .put("cname", m.getString("cname")).put("rollnumber", m.getString("rollnumber"))
                    .put(mobileKey, m.getString(mobileKey)).put("megdate", m.getString("megdate")));
        }
        return rows.toString();
    }
}
