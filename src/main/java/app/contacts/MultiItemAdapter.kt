package app.contacts

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velraro.app.hwear.R
import base.BaseBindingAdapter
import com.velraro.watch.base.VBViewHolder
import com.velraro.watch.model.BloodOxygenItem
import com.velraro.watch.model.HomeDataEntity
import com.velraro.watch.model.db.config.ContactData
import app.util.AgreementTextBuilder
import app.util.AppPrefs
import app.util.LogUtils
import app.binding.BloodOxygenItemBinding
import app.binding.ContactItemBinding
import app.binding.HomeItemBinding
import app.binding.StepWeekItemBinding
import app.clock.ContactCheckListener
import steps.ActualStepInfo
import java.util.Locale

/**
 * One adapter class serves four kinds of list. The constructor's type stays fixed for the
 * adapter's life and is read by both createBinding and convert, so every row in one adapter uses
 * the same layout. Both when blocks must map each type value to the same binding class: 0 for
 * contacts, 1 for home cards, 2 for blood oxygen rows, and any other value for the weekly step
 * row.
 */
class MultiItemAdapter(val type: Int) : BaseBindingAdapter<Any?, ViewBinding>() {

    /**
     * Called for each row as it is shown or reused. It casts the holder, the item and the binding
     * to the concrete classes for this adapter's type, so an item of any other class in the list
     * makes a cast throw ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: Any?) {

        when (type) {
            0 -> {//绑定：联系人信息
                val holders = holder as VBViewHolder<*>
                val data = item as ContactData
                // Logs every contact bind with its index, name and stored checked state, which
                // helps trace checkbox state across reused rows.
                LogUtils.log("item.idx=${data.idx}, name=${data.name}, item=${data}, isChecked=${data.isChecked}")
                val binding = holders.binding as ContactItemBinding
                binding.name.setText(data.name)
                binding.phone.setText(data.phone)
                // 1. 清除旧的监听器
                binding.checkBox.setOnCheckedChangeListener(null)
                binding.checkBox.setChecked(data.isChecked)
                // 2. 设置新的监听器
                val listener = ContactCheckListener(binding, data)
                binding.checkBox.setOnCheckedChangeListener(listener)
            }

            1 -> { //首页：各类型数据卡片
                val holders = holder as VBViewHolder<*>
                val itemEntity = item as HomeDataEntity
                // itemType picks one of thirteen cards, 0 through 12. Each card sets its title and
                // two icons, then the value text. Any other itemType falls through without setting
                // anything on the row.
                when (itemEntity.itemType) {
                    0 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.title_calorie)
                        binding.icon.setImageResource(R.drawable.icon_calories)
                        binding.bigIcon.setImageResource(R.drawable.icon_calories_big)
                        // A null or empty data string shows a zero placeholder. The return leaves
                        // convert at once, which is enough because nothing follows the when
                        // blocks.
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            binding.valueText.setText(buildColoredText("0", "kcal"))
                            return
                        }
                        val formattedValue = String.format(Locale.ENGLISH, "%.0f", itemEntity.data.toDouble())
                        binding.valueText.setText(buildColoredText(formattedValue, "kcal"))
                    }

                    1 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.title_temperature)
                        binding.icon.setImageResource(R.drawable.icon_body_temperature)
                        binding.bigIcon.setImageResource(R.drawable.icon_body_temperature_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            // Unit 0 means Celsius and 1 means Fahrenheit. For any other value the
                            // text is left as it was. This placeholder is plain text, without the
                            // colored spans that real readings get.
                            when (AppPrefs.getTemperatureUnit2()) {
                                0 -> binding.valueText.setText("0℃")
                                1 -> {
                                    // Converts a zero reading: 0 * 9 / 5 + 32 = 32, rounded to one
                                    // decimal place, so the card shows "32.0℉".
                                    val f = 0f * 9 / 5 + 32
                                    val f2Data = (Math.round(f * 10) / 10.0).toString()
                                    binding.valueText.setText("$f2Data℉")
                                }
                            }
                            return
                        }

                        when (AppPrefs.getTemperatureUnit2()) {
                            // In Celsius the stored string is shown unchanged, with no rounding or
                            // parsing.
                            0 -> binding.valueText.setText(buildColoredText(itemEntity.data, "℃"))
                            1 -> {
                                // data is read as Celsius. For example, "36.5" gives 97.7; times
                                // 10 that is 977.0, Math.round gives 977, and dividing by 10.0
                                // gives 97.7, shown as "97.7℉". Rounding to tenths keeps float
                                // noise such as 97.70001 out of the text.
                                val f = itemEntity.data.toFloat() * 9 / 5 + 32
                                val f2Data = (Math.round(f * 10) / 10.0).toString()
                                binding.valueText.setText(buildColoredText(f2Data, "℉"))
                            }
                        }
                    }

                    2 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.str_oxg)
                        binding.icon.setImageResource(R.drawable.icon_oxygen)
                        binding.bigIcon.setImageResource(R.drawable.icon_oxygen_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            binding.valueText.setText(buildColoredText("0", "%"))
                            return
                        }
                        // The oxygen percentage is shown as stored, with no parsing, so a decimal
                        // value keeps its decimals.
                        binding.valueText.setText(buildColoredText(itemEntity.data, "%"))
                    }

                    3 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.title_ecg)
                        binding.icon.setImageResource(R.drawable.ic_ecg)
                        binding.bigIcon.setImageResource(R.drawable.icon_heartrate_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            binding.valueText.setText(buildColoredText("0", "bmp"))
                            return
                        }
                        // The ECG card rounds to a whole number the same way as calories, so
                        // "72.4" shows as "72".
                        val formattedValue = String.format(Locale.ENGLISH, "%.0f", itemEntity.data.toDouble())
                        binding.valueText.setText(buildColoredText(formattedValue, "bmp"))
                    }

                    4 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.str_pa)
                        binding.icon.setImageResource(R.drawable.icon_blood_pressure)
                        binding.bigIcon.setImageResource(R.drawable.icon_blood_pressure_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            binding.valueText.setText(buildColoredText("0/0", "mmHg"))
                            return
                        }
                        // The value is shown as stored, so a pair such as "120/80" passes through
                        // without being parsed. The placeholder keeps the same form with "0/0".
                        binding.valueText.setText(buildColoredText(itemEntity.data, "mmHg"))
                    }

                    5 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.title_heartrate)
                        binding.icon.setImageResource(R.drawable.icon_heartrate)
                        binding.bigIcon.setImageResource(R.drawable.icon_heartrate_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            binding.valueText.setText(buildColoredText("0", "bmp"))
                            return
                        }
                        // The heart rate is rounded to a whole number, so "88.5" shows as "89"
                        // under Java's half-up formatting.
                        val formattedValue = String.format(Locale.ENGLISH, "%.0f", itemEntity.data.toDouble())
                        binding.valueText.setText(buildColoredText(formattedValue, "bmp"))
                    }

                    6 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.snapshot_sleep)
                        binding.icon.setImageResource(R.drawable.icon_sleep)
                        binding.bigIcon.setImageResource(R.drawable.icon_sleep_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            // When there is no sleep data, the hours and minutes are shown as
                            // zero-padded zeros in the same styled layout.
                            binding.valueText.setText(buildColoredTimeText("00", "h", "00", "m"))
                            return
                        }
                        // data is a total number of minutes. For example, "135" gives 135 / 60 = 2
                        // and 135 % 60 = 15, padded to "02" and "15" and shown as 02h15m. toInt
                        // throws on a decimal string such as "135.0".
                        val h = String.format(Locale.ENGLISH, "%02d", itemEntity.data.toInt() / 60)
                        val m = String.format(Locale.ENGLISH, "%02d", itemEntity.data.toInt() % 60)
                        binding.valueText.setText(buildColoredTimeText(h, "h", m, "m"))
                    }

                    7 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.str_sport_record)
                        binding.icon.setImageResource(R.drawable.icon_device_sport)
                        binding.bigIcon.setImageResource(R.drawable.icon_device_sport_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            binding.valueText.setText(buildColoredText("0.00", "KM"))
                            return
                        }
                        // The distance string is shown without reformatting, so its decimal places
                        // are whatever the data holds. The placeholder uses two decimal places.
                        binding.valueText.setText(buildColoredText(itemEntity.data, "KM"))
                    }

                    8 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.str_env_temp)
                        binding.icon.setImageResource(R.drawable.icon_env_temperature)
                        binding.bigIcon.setImageResource(R.drawable.icon_env_temperature_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            when (AppPrefs.getTemperatureUnit2()) {
                                0 -> binding.valueText.setText("0℃")
                                1 -> {
                                    // Ambient temperature uses the same zero placeholder and
                                    // Celsius-to-Fahrenheit rounding as the body temperature card.
                                    val f = 0f * 9 / 5 + 32
                                    val f2Data = (Math.round(f * 10) / 10.0).toString()
                                    binding.valueText.setText("$f2Data℉")
                                }
                            }
                            return
                        }

                        when (AppPrefs.getTemperatureUnit2()) {
                            0 -> binding.valueText.setText(buildColoredText(itemEntity.data, "℃"))
                            1 -> {
                                val f = itemEntity.data.toFloat() * 9 / 5 + 32
                                val f2Data = (Math.round(f * 10) / 10.0).toString()
                                binding.valueText.setText(buildColoredText(f2Data, "℉"))
                            }
                        }

                    }

                    9 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.str_female_health)
                        binding.icon.setImageResource(R.drawable.icon_female_health)
                        binding.bigIcon.setImageResource(R.drawable.icon_female_health_big)
                        // The day unit is a localized resource string. It is fetched before the
                        // empty check because both branches use it.
                        val day = context.getString(R.string.unit_day)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            // The empty case shows plain text, with no colored spans, as in "0"
                            // followed by the localized day unit.
                            binding.valueText.setText("0" + day)
                            return
                        }
                        binding.valueText.setText(buildColoredText(itemEntity.data, day))
                    }

                    10 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.title_hrv)
                        binding.icon.setImageResource(R.drawable.icon_hrv)
                        binding.bigIcon.setImageResource(R.drawable.icon_hrv_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            binding.valueText.setText(buildColoredText("0", "ms"))
                            return
                        }
                        // HRV is rounded to whole milliseconds, so "45.7" shows as "46".
                        val formattedValue = String.format(Locale.ENGLISH, "%.0f", itemEntity.data.toDouble())
                        binding.valueText.setText(buildColoredText(formattedValue, "ms"))
                    }

                    11 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.title_pressure)
                        binding.icon.setImageResource(R.drawable.icon_pressure)
                        binding.bigIcon.setImageResource(R.drawable.icon_pressure_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            binding.valueText.setText((itemEntity.data))
                        }
                        // The pressure card writes data as plain text with no unit and no colored
                        // spans.
                        binding.valueText.setText((itemEntity.data))
                    }

                    12 -> {
                        val binding = holders.binding as HomeItemBinding
                        binding.title.setText(R.string.title_finger_temperature)
                        binding.icon.setImageResource(R.drawable.icon_body_temperature)
                        binding.bigIcon.setImageResource(R.drawable.icon_body_temperature_big)
                        if (TextUtils.isEmpty(itemEntity.data)) {
                            when (AppPrefs.getTemperatureUnit2()) {
                                0 -> binding.valueText.setText("0℃")
                                1 -> {
                                    val f = 0f * 9 / 5 + 32
                                    val f2Data = (Math.round(f * 10) / 10.0).toString()
                                    binding.valueText.setText("$f2Data℉")
                                }
                            }
                            return
                        }

                        when (AppPrefs.getTemperatureUnit2()) {
                            0 -> binding.valueText.setText(buildColoredText(itemEntity.data, "℃"))
                            1 -> {
                                // Finger temperature follows the same Celsius-to-Fahrenheit path,
                                // so "33.2" gives 91.76, then 917.6 rounds to 918, which shows as
                                // "91.8℉".
                                val f = itemEntity.data.toFloat() * 9 / 5 + 32
                                val f2Data = (Math.round(f * 10) / 10.0).toString()
                                binding.valueText.setText(buildColoredText(f2Data, "℉"))
                            }
                        }
                    }
                }
            }

            2 -> {// 绑定血氧
                val holders = holder as VBViewHolder<*>
                val bloodOxygenItem = item as BloodOxygenItem
                val binding = holders.binding as BloodOxygenItemBinding
                // Each blood oxygen row takes its icon resource, value and name straight from the
                // item, with no formatting or unit added.
                binding.icon.setImageResource(bloodOxygenItem.icon)
                binding.value.setText(bloodOxygenItem.value)
                binding.name.setText(bloodOxygenItem.name)
            }

            else -> {// 步数：绑定一周目标步数的达成进度
                val holders = holder as VBViewHolder<*>
                val stepInfo = item as ActualStepInfo
                val binding = holders.binding as StepWeekItemBinding
                // A day whose steps reach or pass the target shows the pass image and hides the
                // ring. Otherwise the ring shows the share of the target reached. With targetStep
                // at 0 and a step count that is not negative, this branch is taken, so the
                // division below is not reached.
                if (stepInfo.step >= stepInfo.targetStep) {
                    binding.imageView.visibility = View.VISIBLE
                    binding.circleProgressView.visibility = View.GONE
                    binding.imageView.setImageResource(R.drawable.icon_step_target_pass)
                } else {
                    binding.imageView.visibility = View.GONE
                    binding.circleProgressView.visibility = View.VISIBLE
                    // The percentage is computed as a float and then cut down to an Int. For
                    // example, 4500 of 6000 gives 75.0, which becomes 75, and 5999 of 6000 gives
                    // 99.98, which becomes 99. So the ring never shows 100; reaching the target
                    // switches to the pass image instead.
                    val f = (stepInfo.step.toFloat() / stepInfo.targetStep.toFloat()) * 100
                    binding.circleProgressView.setProgress(f.toInt())
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot set to false, because the list adds the row view itself. The type
     * picks the same layout and binding pairing that convert later casts to.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        when (type) {
            0 -> {//绑定：联系人信息
                val binding = inflater.inflate(R.layout.item_layout_contact, parent, false)
                return ContactItemBinding.bind(binding)
            }

            1 -> {
                // Every home card, whatever its itemType, shares this one layout. convert changes
                // only its title, icons and value text.
                val binding = inflater.inflate(R.layout.layout_home_item, parent, false)
                return HomeItemBinding.bind(binding)
            }

            2 -> {// 绑定血氧
                val binding = inflater.inflate(R.layout.item_layout_blood_oxygen_common, parent, false)
                return BloodOxygenItemBinding.bind(binding)
            }

            else -> {//步数：绑定一周目标步数的达成进度
                val binding = inflater.inflate(R.layout.item_layout_step_week, parent, false)
                return StepWeekItemBinding.bind(binding)
            }
        }
    }

    /**
     * Builds the value followed by its unit, with the calls ordered so that black follows the
     * value, and color_666666 and the 0.47 size follow the unit. Every card with a styled value
     * uses it, for example "124" followed by "kcal".
     */
    fun buildColoredText(start: String, end: String): SpannableStringBuilder {
        return AgreementTextBuilder().apply {
            text(start)
            color(context.resources.getColor(R.color.black))
            text(end)
            color(context.resources.getColor(R.color.color_666666))
            size(0.47f)
        }.build()
    }

    /**
     * Applies the same pattern twice, once for hours and once for minutes, as in "02", "h", "15",
     * "m". Each number gets black, and each label gets color_666666 and the 0.47 size.
     */
    fun buildColoredTimeText(
        hours: String,
        hourLabel: String,
        minutes: String,
        minuteLabel: String
    ): SpannableStringBuilder {
        return AgreementTextBuilder().apply {
            text(hours)
            color(context.resources.getColor(R.color.black))
            text(hourLabel)
            color(context.resources.getColor(R.color.color_666666))
            size(0.47f)

            text(minutes)
            color(context.resources.getColor(R.color.black))
            text(minuteLabel)
            color(context.resources.getColor(R.color.color_666666))
            size(0.47f)
        }.build()
    }
}
