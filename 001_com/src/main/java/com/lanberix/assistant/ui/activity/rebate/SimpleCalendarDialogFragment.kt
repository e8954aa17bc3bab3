package com.lanberix.assistant.ui.activity.rebate

import android.app.Dialog
import android.os.Bundle
import android.widget.CalendarView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 返利日期选择：日历不早于 earliestDay、不晚于今天；选中 markDays 中的一天交给返利申请页
 */
class SimpleCalendarDialogFragment : DialogFragment() {
    /** 可申请的日期（yyyy-MM-dd） */
    var markDays: List<String>? = null
    var earliestDay: String? = null

    private val format = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendarView = CalendarView(requireContext())
        calendarView.maxDate = System.currentTimeMillis()
        earliestDay?.let { day -> runCatching { format.parse(day) }.getOrNull()?.let { calendarView.minDate = it.time } }
        markDays?.lastOrNull()?.let { day -> runCatching { format.parse(day) }.getOrNull()?.let { calendarView.date = it.time } }
        calendarView.setOnDateChangeListener { _, year, month, dayOfMonth ->
            val calendar = Calendar.getInstance()
            calendar.set(year, month, dayOfMonth)
            (activity as? RebateApplySubmitActivity)?.viewModel?.selectDay(format.format(calendar.time))
            dismissAllowingStateLoss()
        }
        return AlertDialog.Builder(requireContext())
            .setTitle("选择充值日期")
            .setView(calendarView)
            .setNegativeButton("取消", null)
            .create()
    }
}
