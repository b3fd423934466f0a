/*
 * Converts a claim payee between its model form and this kotlinx-serializable shape. toModel turns
 * missing extension lists into empty lists, and fromModel turns empty lists back into null, so
 * empty and missing lists are treated alike.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only type has no default, so decoding fails when it is absent.
 */
@Serializable
public data class ClaimPayeeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class)
  var party: Reference? = null,
) {
  public fun toModel(): Claim.Payee = Claim.Payee(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    type = type,
    party = party,
  )

  public companion object {
    // Because empty lists map to null, a surrogate with null or non-empty lists survives toModel
    // followed by fromModel unchanged.
    public fun fromModel(model: Claim.Payee): ClaimPayeeSurrogate = ClaimPayeeSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      party = model.party,
    )
  }
}
