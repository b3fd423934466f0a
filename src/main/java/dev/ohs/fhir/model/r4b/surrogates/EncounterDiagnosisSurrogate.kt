/*
 * Converts one encounter diagnosis between its serializable surrogate and the Encounter.Diagnosis
 * model. toModel builds the model after decoding, and fromModel flattens the model before
 * encoding. Rank is split into a raw Int and an underscore Element that holds the primitive's id
 * and extensions, as FHIR JSON does for primitives.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class EncounterDiagnosisSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var condition: Reference? = null,
  var use: CodeableConcept? = null,
  var rank: Int? = null,
  var _rank: Element? = null,
) {
  /**
   * Condition is required, so a surrogate without it throws NullPointerException here. Null
   * extension lists become empty lists.
   */
  fun toModel(): Encounter.Diagnosis = Encounter.Diagnosis(
    id = this@EncounterDiagnosisSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    condition = condition!!,
    use = use,
    rank = PositiveInt.of(rank, _rank),
  )

  companion object {
    fun fromModel(model: Encounter.Diagnosis): EncounterDiagnosisSurrogate = EncounterDiagnosisSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      condition = model.condition,
      use = model.use,
      rank = model.rank?.value,
      _rank = model.rank?.toElement(),
    )
  }
}
