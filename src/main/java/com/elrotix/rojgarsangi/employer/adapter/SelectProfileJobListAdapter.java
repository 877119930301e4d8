/*
 * Lists an employer's own vacancies (GetEmployerTop) with job role, type, education, gender,
 * shift, salary range and head count, and lets each row's button close that vacancy on the server.
 * A tap starts an App_CloseVacancy AsyncTask, which posts the vacancy id and employer mobile as a
 * form and reads a JSON status. On the main thread it then shows a toast and, on success, opens
 * SearchActivity. The task is an inner class and uses the adapter's context for the string
 * resource, the toasts and the navigation.
 */
package com.elrotix.rojgarsangi.employer.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.elrotix.rojgarsangi.R;
import com.elrotix.rojgarsangi.employer.SearchActivity;
import com.elrotix.rojgarsangi.model.GetEmployerTop;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectProfileJobListAdapter extends RecyclerView.Adapter<ProfileVacanciesView_Holder>{

    List<GetEmployerTop> list = Collections.emptyList();
    Context context;

    public SelectProfileJobListAdapter(ArrayList<GetEmployerTop> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ProfileVacanciesView_Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.profilevacancylist_layout, parent, false);
        ProfileVacanciesView_Holder holder = new ProfileVacanciesView_Holder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ProfileVacanciesView_Holder holder, final int position) {

        holder.title.setText(list.get(position).getJobrole());
        holder.jobtype.setText(list.get(position).getJobtype());
        holder.educationqualification.setText(list.get(position).getEducation());
        holder.gender.setText(list.get(position).getGender());
        holder.shift.setText(list.get(position).getShift());
        // Joins the salary bounds with a bare hyphen; for example, 8000 and 12000 give
        // "8000-12000".
        holder.salaryoffered.setText(list.get(position).getSalary()+"-"+list.get(position).getMaxsalary());
        // The view named expirience shows getNoofmanpower, the vacancy's head count.
        int exp = list.get(position).getNoofmanpower();
        holder.expirience.setText ( String.valueOf(exp));

        holder.radioSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each tap builds a new task, because an AsyncTask instance can be executed only
                // once.
                new App_CloseVacancy(list.get(position).getMobile(),list.get(position).getVacancyID()).execute();


            }
        }) ;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
    /**
     * doInBackground returns the HTTP status code, null on an IOException, or 401 when the body is
     * not valid JSON; onPostExecute turns these into toasts. ApplyStatus is set only when the code
     * is 200, and it is read only in that branch.
     */
    private final class App_CloseVacancy extends AsyncTask<Void, Void, Integer> {
        private String ApplyStatus;
        private String emp_mobile, emp_vacancyid;
        private ProgressDialog mProgressDialog;


        App_CloseVacancy(String emp_mobile, String emp_vacancyid) {
            this.emp_mobile = emp_mobile;
            this.emp_vacancyid = emp_vacancyid;
        }



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(final Void... strings) {
            try {
                final OkHttpClient client = new OkHttpClient();
                // datacss is taken from a string resource, while vacancyID and employerMobile
                // identify the vacancy to close.
                RequestBody formBody = new FormEncodingBuilder()
                        .add("datacss", context.getString(R.string.servicrapi_key))
                        .add("vacancyID", emp_vacancyid)
                        .add("employerMobile", emp_mobile)
                        .build();
                final Request request = new Request.Builder().url("https://service.example/AppService/Service.asmx/App_Get_OpenvacancyDelete_Emp").post(formBody).build();
                // execute() blocks until the response arrives; this is acceptable here because
                // doInBackground runs off the main thread.
                final Response response = client.newCall(request).execute();
                // The body is parsed before the status code is checked, so a non-JSON body with
                // any status code takes the JSONException path and yields 401.
                final JSONObject ServiceResponse = new JSONObject(response.body().string());
                if (response.code() == 200) {
                    ApplyStatus = ServiceResponse.getString("status");
                }
                // Codes other than 200 are passed on unchanged; onPostExecute reacts only to null,
                // 200 and 401, so any other code shows nothing.
                return response.code();
            } catch (final IOException e) {
                return null;
            } catch (final JSONException e) {
                // Here 401 marks an unparsable response rather than a real HTTP 401, but
                // onPostExecute shows the same toast for both.
                return 401;
            }
        }

        @Override
        protected void onPostExecute(final Integer code) {
            super.onPostExecute(code);
            if (code == null) {
                Toast.makeText(context, "Message not sent successfully",  Toast.LENGTH_LONG).show();
            } else if (code == 200) {
                // A status of "1" means the server closed the vacancy; any other value shows the
                // failure toast.
                if(ApplyStatus.equals("1")){

                    Toast.makeText(context, "Vacancies close Successfully",  Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(context, SearchActivity.class);
                    // The flags let a possibly non-Activity context start SearchActivity and clear
                    // anything above an existing instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);

                }else {
                    Toast.makeText(context, "Vacancies Not close Successfully",  Toast.LENGTH_LONG).show();
                }

            } else if (code == 401) {
                Toast.makeText(context, "Some Thing Wrong Try Again ", Toast.LENGTH_SHORT).show();

            }
        }
    }
}
