package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Field order in options fixes the index returned by selectName and the bit cleared in mask0, so the three
 * must stay aligned with the constructor.
 */
public class LevelEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LevelEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "selected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "selected")

  @Volatile
  private var constructorRef: Constructor<LevelEntity>? = null

  public override fun fromJson(reader: JsonReader): LevelEntity {
    // All bits start set; each field read clears its bit, so a cleared bit means "value supplied"
    // and a set bit means "use the default".
    var mask0 = -1
    // `reader`에서 읽는다.
    reader.beginObject()


    // 변수들을 초기화한다.
    var id: Int? = 0
    var name: String? = null
    var selected: Boolean? = false

    while (reader.hasNext()) {
      // selectName returns the field's position in options, or -1 for a name not listed.
      when (reader.selectName(options)) {
        // 알려지지 않은 이름을 무시한다.
        -1 -> {
          // Unknown names are skipped with their values rather than failing, so extra server
          // fields are tolerated.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // int id를 읽은 다음, `id`에 할당한다.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          // string name를 읽은 다음, `name`에 할당한다.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          // boolean selected를 읽은 다음, `selected`에 할당한다.
          selected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selected", "selected",
              reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()


    // 0xfffffff8 is -1 with the low three bits cleared, meaning all three fields were present and
    // the plain constructor can be used.
    return if (mask0 == 0xfffffff8.toInt()) {
      // 기본값이 있는 모든 매개변수가 설정되었으므로, 생성자를 직접 호출한다.
      @Suppress("UNCHECKED_CAST")
      return LevelEntity(
        id = id as Int,
        name = name as String,
        selected = selected as Boolean
      )
    }
    else {
      // The synthetic default-args constructor takes the fields, the mask and a marker; it is
      // looked up once and cached, and a race only repeats the lookup.
      val localConstructor: Constructor<LevelEntity> = this.constructorRef ?:
          LevelEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // 빠진 매개변수가 있으면 리플렉션으로 기본값 생성자를 호출한다

      localConstructor.newInstance(
          id,
          name,
          selected,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: LevelEntity?) {
    // A null value is rejected; callers wanting null output must wrap the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // `value_`을 작성한다.
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("selected")
    booleanAdapter.toJson(writer, value.selected)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LevelEntity").append(')') }
}
