/*
 * Converts a consent provision actor between the domain model and a serializable surrogate that
 * routes each field type through its own serializer. toModel turns absent extension lists into
 * empty ones, and fromModel turns empty lists back into null. Model values survive a round trip,
 * but the difference between an empty and an absent list does not.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Consent
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Role and reference have no defaults, so decoding input that lacks either field fails.
 */
@Serializable
public data class ConsentProvisionActorSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var role: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) public var reference: Reference,
) {
  /**
   * Null extension lists become empty lists, so the model receives a list even when the input
   * omitted it.
   */
  public fun toModel(): Consent.Provision.Actor {
    return Consent.Provision.Actor(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      role = this.role,
      reference = this.reference,
    )
  }

  public companion object {
    public fun fromModel(model: Consent.Provision.Actor): ConsentProvisionActorSurrogate {
      // Empty extension lists are stored as null so they are left out when serialized
      return ConsentProvisionActorSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        role = model.role,
        reference = model.reference,
      )
    }
  }
}
