/*
 * Converts Citation.StatusDate to and from a serializable record, with the actual flag split into
 * a plain Boolean and an _actual Element, as FHIR JSON does for primitives.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class CitationStatusDateSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var activity: CodeableConcept? = null,
  var actual: Boolean? = null,
  var _actual: Element? = null,
  var period: Period? = null,
) {
  /**
   * activity and period are required: a null in either throws NullPointerException through !!.
   * actual is optional and is rebuilt from its value and Element pair.
   */
  fun toModel(): Citation.StatusDate = Citation.StatusDate(
    id = this@CitationStatusDateSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    activity = activity!!,
    actual = dev.ohs.fhir.model.r4b.Boolean.of(actual, _actual),
    period = period!!,
  )

  companion object {
    // Both actual fields are null when the model has no actual.
    fun fromModel(model: Citation.StatusDate): CitationStatusDateSurrogate = CitationStatusDateSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      activity = model.activity,
      actual = model.actual?.value,
      _actual = model.actual?.toElement(),
      period = model.period,
    )
  }
}
