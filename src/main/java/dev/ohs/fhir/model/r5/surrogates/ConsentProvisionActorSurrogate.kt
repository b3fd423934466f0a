/*
 * Mirrors a consent provision actor in a serializable form and converts to and from the model
 * type, with each list extension field passing through a custom serializer. Null lists become
 * empty on the way in, and empty lists become null on the way out.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Consent
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ConsentProvisionActorSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var role: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var reference: Reference? = null,
) {
  /**
   * Role and reference pass through unchanged, while a missing extension list becomes an empty
   * list.
   */
  fun toModel(): Consent.Provision.Actor = Consent.Provision.Actor(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    role = role,
    reference = reference,
  )

  companion object {
    // Turning empty lists into null makes them equal the field defaults, so an empty list and an
    // absent one both return as empty lists.
    fun fromModel(model: Consent.Provision.Actor) = ConsentProvisionActorSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      role = model.role,
      reference = model.reference,
    )
  }
}
