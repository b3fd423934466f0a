/*
 * Converts a consent provision actor between the model type and a serializable form; role and
 * reference are required, while both extension lists are nullable, so an empty list and a missing
 * list both map to the same model value.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Consent
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Role and reference have no defaults, so decoding input that lacks either field fails.
 */
@Serializable
public data class ConsentProvisionActorSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var role: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class)
  public var reference: Reference,
) {
  /**
   * A null extension list becomes an empty list, since the model holds non-null lists.
   */
  public fun toModel(): Consent.Provision.Actor =
      Consent.Provision.Actor(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          role = role,
          reference = reference,
      )

  public companion object {
    // Empty lists become null here, so a surrogate holding an empty list comes back from a model
    // round trip with null instead.
    public fun fromModel(model: Consent.Provision.Actor): ConsentProvisionActorSurrogate =
        ConsentProvisionActorSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            role = model.role,
            reference = model.reference,
        )
  }
}
