package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Wire form of Claim.Payee. Decoding fails when the input has no type, since it has no default;
 * every other field may be missing.
 */
@Serializable
internal data class ClaimPayeeSurrogate(
  /* Unique id for inter-element referencing */
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /*
   * Type of Party to be reimbursed: Subscriber, provider, other
   */
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept,
  /*
   * Party to receive the payable
   */
  @Serializable(with = ReferenceSerializer::class) public var party: Reference? = null,
) {
  /**
   * Absent and empty extension lists both come back as empty lists, so a round trip through
   * fromModel leaves the model unchanged.
   */
  public fun toModel(): Claim.Payee =
    Claim.Payee(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      type = this.type,
      party = this.party,
    )

  public companion object {
    // Empty extension lists are stored as null so they are left out when encoding
    public fun fromModel(model: Claim.Payee): ClaimPayeeSurrogate =
      with(model) {
        // Id, type and party pass through as they are; only the extension lists change shape.
        ClaimPayeeSurrogate(
          id = this@with.id,
          extension = this@with.extension.takeUnless { it.isEmpty() },
          modifierExtension = this@with.modifierExtension.takeUnless { it.isEmpty() },
          type = this@with.type,
          party = this@with.party,
        )
      }
  }
}
