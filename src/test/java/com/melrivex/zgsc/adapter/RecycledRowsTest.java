/*
 * Checks that two adapters bind each field of a reused row from its item rather than from what the
 * view last showed. The list adapter's row 0 is ticked, and the same view is then passed back as
 * convertView for row 1 and again for row 0. The recycler adapter's holder is bound first to a
 * case with an expert and then to one without.
 */
package com.melrivex.zgsc.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melrivex.zgsc.R;
import com.melrivex.zgsc.adapter.entity.Question;
import com.melrivex.zgsc.bean.SysConsultationEntity;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A row view reused for another item shows that item, not what the row showed before. */
@RunWith(RobolectricTestRunner.class)
public class RecycledRowsTest {
    /**
     * A field initializer, so JUnit's new instance per test gives each test a freshly built
     * activity for inflating rows.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void reusedAnswerRowShowsItsOwnAnswersCheck() {
        Question question = new Question();
        question.setAnswers(Arrays.asList(new Question.Answer(1, "浮头"), new Question.Answer(2, "烂鳃")));
        ChineseMedicineReportAdapter adapter = new ChineseMedicineReportAdapter(activity, question, null);
        ListView parent = new ListView(activity);
        // A null convertView makes the adapter inflate a new row.
        View row = adapter.getView(0, null, parent);
        ((SmoothCheckBox) row.findViewById(R.id.scb)).setChecked(true);

        // Row 1 was never ticked, so the reused view is expected to show unchecked. Handing the
        // view back for row 0 is expected to restore the tick, so the state is kept per item.
        assertFalse(((SmoothCheckBox) adapter.getView(1, row, parent).findViewById(R.id.scb)).isChecked());
        assertTrue(((SmoothCheckBox) adapter.getView(0, row, parent).findViewById(R.id.scb)).isChecked());
    }

    @Test
    public void reusedCaseRowWithoutAnExpertDropsThePreviousExpert() {
        DiagnosingListAdapter adapter = new DiagnosingListAdapter(false);
        RecyclerViewHolder holder = new RecyclerViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.adapter_diagnosis_list_item, null));
        Gson gson = new Gson();
        adapter.bindContent(holder, gson.fromJson("{speciauser:{nickname:'王医生'},createTime:'2024-05-01 08:00:00'}",
                SysConsultationEntity.class), 0);
        // The second case has no speciauser, so binding it is expected to replace 王医生 with the 无资料
        // fallback.
        adapter.bindContent(holder, gson.fromJson("{createTime:'2024-05-02 08:00:00'}", SysConsultationEntity.class), 1);

        assertEquals("无资料", holder.getTextView(R.id.tv_title).getText().toString());
    }
}
