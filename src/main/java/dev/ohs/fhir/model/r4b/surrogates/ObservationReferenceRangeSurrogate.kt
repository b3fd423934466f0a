/*
 * Converts an observation reference range between the domain model and a flat serializable form
 * for kotlinx.serialization. fromModel builds the surrogate from an Observation.ReferenceRange,
 * and toModel rebuilds one. On the way out, empty lists become null; on the way back, null lists
 * become empty lists. Text is carried as a plain value plus a separate _text element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so keys missing from the input still decode.
 */
@Serializable
data class ObservationReferenceRangeSurrogate(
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
   * Lists missing from the input, such as appliesTo, come back as empty lists. The text value and
   * its _text element are merged into one model string through String.of.
   */
  fun toModel(): Observation.ReferenceRange = Observation.ReferenceRange(
    id = this.id,
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    low = this.low,
    high = this.high,
    type = this.type,
    appliesTo = this.appliesTo ?: emptyList(),
    age = this.age,
    text = dev.ohs.fhir.model.r4b.String.of(this.text, this._text),
  )

  companion object {
    // takeIf gives null for an empty list, so an empty extension list is stored as null. When text
    // is null, both text and _text are null.
    fun fromModel(model: Observation.ReferenceRange): ObservationReferenceRangeSurrogate =
      with(model) {
        ObservationReferenceRangeSurrogate(
          id = this@with.id,
          extension = this@with.extension.takeIf { it.isNotEmpty() },
          modifierExtension = this@with.modifierExtension.takeIf { it.isNotEmpty() },
          low = this@with.low,
          high = this@with.high,
          type = this@with.type,
          appliesTo = this@with.appliesTo.takeIf { it.isNotEmpty() },
          age = this@with.age,
          text = this@with.text?.value,
          _text = this@with.text?.toElement(),
        )
      }
  }
}
