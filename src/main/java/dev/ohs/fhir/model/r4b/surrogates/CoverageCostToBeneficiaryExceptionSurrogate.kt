/*
 * Converts a Coverage cost-to-beneficiary exception between its domain model and a serializable
 * form. fromModel turns empty extension lists into null, and toModel turns null back into empty
 * lists, so a model survives the round trip unchanged while an explicitly empty surrogate list
 * comes back as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coverage
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

/**
 * type has no default, so decoding input without it fails; the other fields fall back to null.
 */
@Serializable
public data class CoverageCostToBeneficiaryExceptionSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var type: CodeableConcept,
  public var period: Period? = null,
) {
  public fun toModel(): Coverage.CostToBeneficiary.Exception =
    Coverage.CostToBeneficiary.Exception(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      type = this.type,
      period = this.period,
    )

  public companion object {
    public fun fromModel(model: Coverage.CostToBeneficiary.Exception):
        CoverageCostToBeneficiaryExceptionSurrogate {
      val id = model.id
      // takeIf gives null for an empty list, so both extension fields hold either null or a
      // non-empty list.
      val extension = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val type = model.type
      val period = model.period
      return CoverageCostToBeneficiaryExceptionSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        type = type,
        period = period,
      )
    }
  }
}
