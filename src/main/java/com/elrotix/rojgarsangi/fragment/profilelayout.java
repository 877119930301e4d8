/*
 * Shows the trainee's stored profile and can write a small PDF from typed text. onCreateView reads
 * name, experience, education and course from default shared preferences and puts labelled strings
 * in the matching text views. It also wires the create button to createPdf with the current
 * edit-text content. createPdf draws two pages in memory, writes them to one fixed file on
 * external storage, reports the outcome in a toast and then closes the document.
 */
package com.elrotix.rojgarsangi.fragment;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elrotix.rojgarsangi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class profilelayout extends Fragment {
    SharedPreferences sp;
    private TextView user_profile_short_bio;
    private String traineename;
    private String user_education;
    private String user_experience;
    private TextView userName,experience,education,course;
    private String skillcertification;
  Button btnCreate;
    EditText editText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_profilelayout,container,false);
        // Missing keys read as empty strings, so the labels still appear with nothing after them.
        sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        traineename = sp.getString("traineename", "");
        user_experience = sp.getString("experience", "");
        user_education = sp.getString("education", "");
        skillcertification = sp.getString("skillcertification", "");
        user_profile_short_bio = (TextView) view.findViewById(R.id.user_profile_short_bio);
        userName = (TextView)view.findViewById(R.id.userName);
        experience = (TextView)view.findViewById(R.id.experience);
        education = (TextView)view.findViewById(R.id.education);
        course = (TextView)view.findViewById(R.id.course);
        btnCreate=view.findViewById(R.id.create);
        editText=view.findViewById(R.id.edittext);
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read at click time, so later edits are picked up on each tap.
                createPdf(editText.getText().toString());
            }
        });
        user_profile_short_bio.setText("Name :- " + traineename);
        userName.setText("Name :- " + traineename);
        experience.setText("Experience :-" + user_experience);
        education.setText("Education :-" + user_education);
        course.setText("Course :-" + skillcertification);


        return view;

    }

    /**
     * Every call writes to the same path, so each new PDF replaces the previous file.
     */
    private void createPdf(String name) {

        PdfDocument mypdf = new PdfDocument();


        // The page is 300 by 600 points; page numbers 1 and 2 follow the order in which the pages
        // are started.
        PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(300, 600, 1).create();
        PdfDocument.Page myPage = mypdf.startPage(pageInfo);

        // Part 2: Create the Canvas and Draw on It
        Canvas canvas = myPage.getCanvas();

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawCircle(50, 50, 30, paint);

        paint.setColor(Color.BLACK);
        // The baseline at y 50 lines up with the circle centre, and x 80 starts the text at the
        // circle's right edge, 50 + 30 = 80.
        canvas.drawText(name, 80, 50, paint);

        // A page must be finished before the next one is started and before writeTo is called.
        mypdf.finishPage(myPage);

        PdfDocument.PageInfo pageInfo1 = new PdfDocument.PageInfo.Builder(300, 600, 2).create();
        PdfDocument.Page page2 = mypdf.startPage(pageInfo1);



        Canvas canvas1 = page2.getCanvas();

        Paint paint2 = new Paint();
        paint2.setColor(Color.BLUE);
        // A radius of 100 around (100, 100) spans 0 to 200 on both axes, touching the left and top
        // edges inside the 300 by 600 page.
        canvas1.drawCircle(100, 100, 100, paint2);

        mypdf.finishPage(page2);

        // Part 3: Generate the File


        String myFilePath = Environment.getExternalStorageDirectory().getPath() + "/mypdf/";
        File myFile = new File(myFilePath);
        if (!myFile.exists()) {
            // mkdirs also creates missing parent folders; its result is not checked, so a failure
            // surfaces as the IOException below.
            myFile.mkdirs();
        }
        myFilePath += "test-2.pdf";
        myFile = new File(myFilePath);


        // Try-with-resources closes the stream whether or not writing succeeds, before the
        // document itself is closed.
        try (FileOutputStream out = new FileOutputStream(myFile)) {
            mypdf.writeTo(out);
            Toast.makeText(getContext(), "Done", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            // The error is both logged and shown to the user, and the method still reaches close.
            Log.e("main", "error " + e.toString());
            Toast.makeText(getContext(), "Something wrong: " + e.toString(), Toast.LENGTH_LONG).show();
        }

        // Part 4: Finish and Close
        mypdf.close();
    }

}
