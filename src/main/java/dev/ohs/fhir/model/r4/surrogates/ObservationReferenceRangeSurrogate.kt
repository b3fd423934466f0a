/*
 * Maps an Observation reference range between the model and a serializable form. low, high, type
 * and age go through their own serializers unchanged, and appliesTo is a list of CodeableConcept.
 * text is the only primitive and is split into a value and its Element twin.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Observation
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ObservationReferenceRangeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = QuantitySerializer::class)
  var low: Quantity? = null,
  @Serializable(with = QuantitySerializer::class)
  var high: Quantity? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var appliesTo: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = RangeSerializer::class)
  var age: Range? = null,
  var text: String? = null,
  var _text: Element? = null,
) {
  /**
   * text is rebuilt with the fully qualified FHIR String type, since the surrogate's properties
   * use Kotlin's String. Absent appliesTo and extension lists become empty.
   */
  fun toModel(): Observation.ReferenceRange =
    Observation.ReferenceRange(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      low = low,
      high = high,
      type = type,
      appliesTo = appliesTo.orEmpty(),
      age = age,
      text = dev.ohs.fhir.model.r4.String.of(text, _text),
    )

  companion object {
    // Empty appliesTo and extension lists become null, which toModel maps back to empty. An absent
    // text leaves both text and _text null.
    fun fromModel(model: Observation.ReferenceRange): ObservationReferenceRangeSurrogate =
      ObservationReferenceRangeSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        low = model.low,
        high = model.high,
        type = model.type,
        appliesTo = model.appliesTo.takeIf { it.isNotEmpty() },
        age = model.age,
        text = model.text?.value,
        _text = model.text?.toElement(),
      )
  }
}
