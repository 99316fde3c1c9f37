/*
 * Gathers stateless helpers, exposed to Java as statics through @JvmStatic, for null checks that
 * throw naming the value, view inflation, string building by concatenation, lambda calls on an
 * indexed element, two linear rescales, map entries seeded with an empty list, a protobuf
 * length-and-tag write and a canvas restore. No state is kept between calls; only the receivers
 * and builders passed in change, and some helpers append to them.
 */
package app.text

import android.graphics.Canvas
import android.os.Parcel
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.protobuf.BinaryWriter
import java.io.File
import java.util.Locale
import java.util.Objects
import kotlin.jvm.internal.Intrinsics

open class CommonHelpers {
    companion object {
        /**
         * Writes the number of bytes written since [startPos] through [BinaryWriter.o],
         * followed by the field tag.
         */
        @JvmStatic
        fun BinaryWriter.writeLengthPrefixedTag(startPos: Int, tagNumber: Int, wireType: Int) {
            // The difference is the byte count since startPos, e.g. startPos 10 and a total of 25
            // passes 15. writeTag runs after it because BinaryWriter fills its buffer back to
            // front, so the tag ends up before the length in the output.
            this.o(this.totalBytesWritten - startPos)
            this.writeTag(tagNumber, wireType)
        }

        @JvmStatic
        fun logFragment(msg: String?, fragment: Fragment?, TAG: String?) {
            // Message and fragment are joined with no separator, at verbose level.
            Log.v(TAG, "$msg$fragment")
        }

        @JvmStatic
        fun checkAllNotNull(
            first: String?,
            firstName: String?,
            second: String?,
            secondName: String?,
            third: String?,
            thirdName: String?
        ) {
            // Checks run in order, so the first null throws and the later values are not checked.
            Intrinsics.checkNotNullParameter(first, firstName)
            Intrinsics.checkNotNullParameter(second, secondName)
            Intrinsics.checkNotNullParameter(third, thirdName)
        }

        @JvmStatic
        fun CharSequence.containsIgnoreCase(
            operationName: String?,
            expressionName: String?,
            inputText: String,
            ignoreCase: Boolean,
            defaultMask: Int,
            marker: Any?
        ): Boolean {
            // The receiver is lowercased and searched for inside inputText, not the other way
            // round: receiver "AbC", inputText "xabcx" and mask 2 give "abc", case-sensitive, and
            // return true.
            val text = this.toString()
            Objects.requireNonNull(text, operationName)
            val lowered = text.lowercase(Locale.getDefault())
            Intrinsics.checkNotNullExpressionValue(lowered, expressionName)
            // Bit 2 of the mask means ignoreCase was left at its default, false.
            val effectiveIgnoreCase = if ((defaultMask and 2) != 0) false else ignoreCase
            return inputText.contains(lowered, effectiveIgnoreCase)
        }

        @JvmStatic
        fun LayoutInflater?.inflateView(
            parameterName: String?,
            layoutResId: Int,
            parent: ViewGroup?,
            attachToRoot: Boolean,
            expressionName: String?
        ): View {
            // The check runs before !!, so a null receiver fails with parameterName in the
            // message.
            Intrinsics.checkNotNullParameter(this, parameterName)
            val view = this!!.inflate(layoutResId, parent, attachToRoot)
            Intrinsics.checkNotNullExpressionValue(view, expressionName)
            return view
        }


        @JvmStatic
        fun ViewGroup?.inflateView(parameterName: String?, layoutResId: Int, parent: ViewGroup?, attachToRoot: Boolean): View {
            Intrinsics.checkNotNullParameter(this, parameterName)
            // The group supplies only the context; the layout is inflated into parent, which may
            // be another group.
            return LayoutInflater.from(this!!.context).inflate(layoutResId, parent, attachToRoot)
        }

        @JvmStatic
        fun CharSequence.charInstantiate(index: Int, function: (code: Char) -> Any?): Any? {
            // An index outside the sequence throws before function runs.
            return function(this[index])
        }

        @JvmStatic
        fun UByteArray.uByteInstantiate(index: Int, function: (code: UByte) -> Any?) =
            function(this[index])


        @JvmStatic
        fun UIntArray.uIntInstantiate(index: Int, function: (code: UInt) -> Any?) = function(this[index])

        @JvmStatic
        fun ULongArray.uLongInstantiate(index: Int, function: (code: ULong) -> Any?) =
            function(this[index])

        @JvmStatic
        fun Float.escribir(offset: Float, scale: Float, shift: Float) =
            (this - offset) * scale + shift

        @JvmStatic
        fun Int.escribir(multiplier: Int, divisor: Int, addend: Int) =
            this * multiplier / divisor + addend

        @JvmStatic
        fun UShortArray.uShortInstantiate(index: Int, function: (code: UShort) -> Any?) =
            function(this[index])


        @JvmStatic
        fun myAppend(capacity: Int, m: String?, s: Int): String {
            // Capacity only sizes the initial buffer; a negative value throws
            // NegativeArraySizeException.
            return StringBuilder(capacity).append(m).append(s).toString()
        }

        @JvmStatic
        fun myAppend(capacity: Int, m: String?, s: String?, k: String?): String {
            return StringBuilder(capacity).append(m).append(s).append(k)
                .toString()
        }

        @JvmStatic
        fun Parcel.stringReadNotNull(expressionName: String?): String {
            // A null read fails at !!, so the check below only ever sees a non-null string.
            val value = readString()!!
            Intrinsics.checkNotNullExpressionValue(value, expressionName)
            return value
        }

        @JvmStatic
        fun RecyclerView.makeString(stringBuilder: StringBuilder): String {
            // Appends to the caller's builder, which keeps the text after the call.
            stringBuilder.append(this.u())
            return stringBuilder.toString()
        }

        @JvmStatic
        fun String?.myGet(p: Int): String = this + p

        @JvmStatic
        fun String?.myGet(p: Int, s: String?): String = this + p + s

        @JvmStatic
        fun String?.myGet(p: Long): String = this + p

        @JvmStatic
        fun String?.myGet(p: Fragment?, s: String?): String = this + p + s
        @JvmStatic
        fun String?.myGet(p: File?): String = this + p
        /**
         * A null receiver counts as "null", length 4, so null.lengthPlus(1) is 5.
         */
        @JvmStatic
        fun String?.lengthPlus(extra: Int): Int = this.toString().length.plus(extra)
        @JvmStatic
        fun String?.myGet(f: String?): String = this + f
        @JvmStatic
        fun String?.myGet(f: String?, v: String?): String = this + f + v
        /**
         * The receiver is changed, so repeated calls on one builder accumulate.
         */
        @JvmStatic
        fun StringBuilder.myGet(m: Int, s: String?): String = this.append(m).append(s).toString()
        @JvmStatic
        fun StringBuilder.myGet(m: String?, s: String?): String = this.append(m).append(s).toString()
        @JvmStatic
        fun StringBuilder.myGet(m: List<*>?, s: String?): String =
            this.append(m).append(s).toString()

        @JvmStatic
        fun startBuilder(m: String?): StringBuilder = StringBuilder().append(m)
        @JvmStatic
        fun startBuilder(m: String?, s: Int, j: String?): StringBuilder {
            return StringBuilder().append(m).append(s).append(j)
        }

        @JvmStatic
        fun startBuilder(m: String?, s: Int, j: String?, k: Int, l: String?): StringBuilder {
            return StringBuilder().append(m).append(s).append(j).append(k).append(l)
        }
        @JvmStatic
        fun startBuilder(m: String?, s: String?): StringBuilder {
            return StringBuilder().append(m).append(s)

        }

        @JvmStatic
        fun <K, V> LinkedHashMap<K, ArrayList<V>>.newList(key: K): ArrayList<V> {
            val values = arrayListOf<V>()
            this[key] = values
            return values
        }

        @JvmStatic
        fun UInt.toInt(v: Int): UInt {
            // v is reinterpreted as unsigned and the sum wraps, e.g. 5u with v = -1 gives 4u.
            return this + v.toUInt()
        }

        @JvmStatic
        fun <K, V> MutableMap<K, ArrayList<V>>.newList(key: K): ArrayList<V> {
            val values = arrayListOf<V>()
            put(key, values)
            return values
        }

        @JvmStatic
        fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
            // The marker arguments delimit an inlined finally block and are otherwise unused.
            canvas.restoreToCount(saveCount)
        }
    }
}
