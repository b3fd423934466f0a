/*
 * Converts between the Timing model and a flat serializable form that stores each event as two
 * lists matched by position: string values in event and element data in _event. toModel rebuilds
 * each event by pairing the two lists. fromModel splits the events back out and sets a list to
 * null when it holds nothing.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TimingRepeatSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TimingSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var event: List<String?>? = null,
  var _event: List<Element?>? = null,
  @Serializable(with = TimingRepeatSerializer::class) var repeat: Timing.Repeat? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
) {
  fun toModel(): Timing {
    val fhirId = id
    val fhirExtension = extension ?: emptyList()
    val fhirModifierExtension = modifierExtension ?: emptyList()

    val fhirEvent =
      if (this.event == null && this._event == null) {
        emptyList()
      } else {
        // When only one of the two lists is present, the missing one becomes a list of nulls of
        // the same length, so two event strings with no _event are each paired with a null
        // element.
        val valueList = this.event ?: List(this._event!!.size) { null }
        val elementList = this._event ?: List(this.event!!.size) { null }
        // zip stops at the shorter list, so any extra entries in the longer of event and _event
        // are dropped.
        valueList.zip(elementList) { v, e -> DateTime.of(FhirDateTime.fromString(v), e)!! }
      }

    val fhirRepeat = repeat
    val fhirCode = code

    return Timing(
      id = fhirId,
      extension = fhirExtension,
      modifierExtension = fhirModifierExtension,
      event = fhirEvent,
      repeat = fhirRepeat,
      code = fhirCode,
    )
  }

  companion object {
    fun fromModel(model: Timing): TimingSurrogate {
      val surrogateId = model.id
      // Empty model lists become null, the reverse of toModel, which turns null back into an empty
      // list.
      val surrogateExtension = model.extension.ifEmpty { null }
      val surrogateModifierExtension = model.modifierExtension.ifEmpty { null }
      val surrogateEvent =
        model.event.map { it.value?.toString() }.takeIf { it.any { it != null } }
      // Element slots are kept only if at least one event has element data. Missing slots then
      // become empty Element objects, so this list stays aligned with event by position.
      val surrogate_Event =
        model.event.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() }
      val surrogateRepeat = model.repeat
      val surrogateCode = model.code

      return TimingSurrogate(
        id = surrogateId,
        extension = surrogateExtension,
        modifierExtension = surrogateModifierExtension,
        event = surrogateEvent,
        _event = surrogate_Event,
        repeat = surrogateRepeat,
        code = surrogateCode,
      )
    }
  }
}
