/*
 * Converts a claim procedure between its domain model and a flat serializable shape, where each
 * primitive's raw value and its element data travel as paired fields. The companion's fromModel
 * splits model values into those pairs, and toModel rejoins them, so the two are meant to be used
 * as a round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Claim.Procedure]. Primitive values and their element data (`_sequence`,
 * `_date`) are kept as separate fields; empty lists are written as absent.
 */
@Serializable
internal data class ClaimProcedureSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var sequence: Int? = null,
    var _sequence: Element? = null,
    var type: List<CodeableConcept>? = null,
    var date: String? = null,
    var _date: Element? = null,
    var procedure: Claim.Procedure.Procedure,
    var udi: List<Reference>? = null,
) {
  /**
   * Null lists come back as empty lists. The !! makes conversion fail with a NullPointerException
   * whenever PositiveInt.of returns null for the required sequence, while date stays nullable.
   */
  fun toModel(): Claim.Procedure =
      Claim.Procedure(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          sequence = PositiveInt.of(sequence, _sequence)!!,
          type = type.orEmpty(),
          date = DateTime.of(FhirDateTime.fromString(date), _date),
          procedure = procedure,
          udi = udi.orEmpty(),
      )

  companion object {
    // The date string and its element are both null when the model has no date. Because ifEmpty
    // turns an empty list into null and toModel turns null back into an empty list, a round trip
    // restores empty lists rather than null.
    fun fromModel(model: Claim.Procedure): ClaimProcedureSurrogate =
        ClaimProcedureSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            sequence = model.sequence.value,
            _sequence = model.sequence.toElement(),
            type = model.type.ifEmpty { null },
            date = model.date?.value?.toString(),
            _date = model.date?.toElement(),
            procedure = model.procedure,
            udi = model.udi.ifEmpty { null },
        )
  }
}
