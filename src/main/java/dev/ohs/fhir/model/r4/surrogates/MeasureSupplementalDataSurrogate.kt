/*
 * Converts a Measure.SupplementalData to and from a flat serializable form in both directions.
 * fromModel turns empty lists into null, and toModel turns null back into empty lists. The
 * description is carried as a raw value in description plus its element data in _description.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Measure
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureSupplementalDataSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept? = null,
  var usage: List<CodeableConcept>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var criteria: Expression,
) {
  /**
   * For example, a null usage becomes an empty list here.
   */
  fun toModel(): Measure.SupplementalData {
    return Measure.SupplementalData(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      usage = usage.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      criteria = criteria,
    )
  }

  companion object {
    /**
     * The inverse of toModel: an empty extension list is stored as null, and a non-empty list is
     * kept as given.
     */
    fun fromModel(model: Measure.SupplementalData): MeasureSupplementalDataSurrogate {
      return MeasureSupplementalDataSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        usage = model.usage.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        criteria = model.criteria,
      )
    }
  }
}
