/*
 * Converts between Contract.Signer and a kotlinx-serializable shape with the same fields, one
 * direction per method. Serializers for each nested type are named per field. List fields are
 * nullable here but not in the model, so the two methods translate between null and empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

/**
 * type and party have no default, so decoding fails when either is absent.
 */
@Serializable
internal data class ContractSignerSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodingSerializer::class) var type: Coding,
  @Serializable(ReferenceSerializer::class) var party: Reference,
  var signature: List<@Serializable(SignatureSerializer::class) Signature>? = null,
) {
  /**
   * Maps each null list to an empty list, so the model never holds a null list; the other fields
   * pass through unchanged.
   */
  fun toModel(): Contract.Signer {
    return Contract.Signer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      party = party,
      signature = signature ?: emptyList(),
    )
  }

  companion object {
    /**
     * Maps each empty list to null, so an empty list and a missing one look the same here. Passing
     * the result back through toModel yields empty lists again.
     */
    fun fromModel(model: Contract.Signer): ContractSignerSurrogate {
      return ContractSignerSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() } ?: null,
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() } ?: null,
        type = model.type,
        party = model.party,
        signature = model.signature.takeIf { it.isNotEmpty() } ?: null,
      )
    }
  }
}
