/*
 * Converts Contract.Signer to and from a form kotlinx.serialization can encode. fromModel turns
 * empty lists into null, and toModel turns null back into empty lists, so a signer with no
 * extensions or signatures comes back unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Signature
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SignatureSerializer
import kotlinx.serialization.Serializable

/**
 * type and party have no defaults, so input lacking either cannot be decoded; the three list
 * fields default to null.
 */
@Serializable
public data class ContractSignerSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodingSerializer::class) public var type: Coding,
  @Serializable(ReferenceSerializer::class) public var party: Reference,
  public var signature: List<@Serializable(SignatureSerializer::class) Signature>? = null,
) {
  /**
   * Null lists become empty lists, so the model never receives a null collection; id, type and
   * party pass through unchanged.
   */
  public fun toModel(): Contract.Signer =
    Contract.Signer(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      party = party,
      signature = signature ?: emptyList(),
    )

  public companion object {
    public fun fromModel(model: Contract.Signer): ContractSignerSurrogate {
      val id: String? = model.id
      // takeIf yields null for an empty list, so zero extensions give null here, and toModel later
      // restores an empty list.
      val extension: List<Extension>? = model.extension.takeIf { it.isNotEmpty() }
      val modifierExtension: List<Extension>? = model.modifierExtension.takeIf { it.isNotEmpty() }
      val type = model.type
      val party = model.party
      val signature: List<Signature>? = model.signature.takeIf { it.isNotEmpty() }
      return ContractSignerSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        type = type,
        party = party,
        signature = signature,
      )
    }
  }
}
