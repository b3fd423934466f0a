/*
 * Converts a Timing model to and from a flat serializable form that stores event values and their
 * element data as two parallel lists. fromModel turns empty lists into null, and toModel pairs the
 * two lists back into DateTime events.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingRepeatSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TimingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var event: List<String?>? = null,
  var _event: List<Element?>? = null,
  @Serializable(with = TimingRepeatSerializer::class) var `repeat`: Timing.Repeat? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
) {

  /**
   * Events are rebuilt by zipping values with elements by index. A missing side becomes a null
   * list of the other side's size, so two values and no elements give two pairs. If both lists are
   * present, zip stops at the shorter one.
   */
  fun toModel(): Timing =
    Timing(
      id = id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      event =
        if (this.event == null && this._event == null) {
          // This is the only case with no list to size the padding from.
          listOf()
        } else {
          (this.event ?: List(this._event!!.size) { null }).zip(
            this._event ?: List(this.event!!.size) { null }
          ) { eventValue, eventElement ->
            DateTime.of(FhirDateTime.fromString(eventValue), eventElement)!!
          }
        },
      `repeat` = `repeat`,
      code = code,
    )

  companion object {
    // The event list is null when every value is null. The element list is null when no event has
    // one; otherwise null elements become an empty Element so positions stay aligned.
    fun fromModel(model: Timing): TimingSurrogate =
      TimingSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        event = model.event.map { it.value?.toString() }.takeIf { it.any { it != null } },
        _event =
          model.event
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
        `repeat` = model.repeat,
        code = model.code,
      )
  }
}
