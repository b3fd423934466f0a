/*
 * Converts a medicinal product contact between its model class and a kotlinx.serialization
 * surrogate. toModel and fromModel are inverses for the extension lists: the surrogate stores null
 * where the model stores an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicinalProductDefinition
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/** A product specific contact, person (in a role), or an organization. */
@Serializable
public data class MedicinalProductDefinitionContactSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,

  /** Allows the contact to be classified, for example QPPV, Pacckaging */
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept? = null,

  /** A product specific contact, person (in a role), or an organization. */
  @Serializable(with = ReferenceSerializer::class)
  public var contact: Reference,
) {
  /**
   * Builds the model contact, turning null extension lists into empty lists and copying id, type
   * and contact as they are. Because contact has no default, decoding input that lacks it fails
   * before this runs.
   */
  public fun toModel(): MedicinalProductDefinition.Contact =
    MedicinalProductDefinition.Contact(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      contact = contact,
    )
  public companion object {
    // Uses takeIf to map empty extension lists to null. For example, a model with no extensions
    // gives extension = null, and toModel turns that back into an empty list, so a round trip
    // keeps the same values.
    public fun fromModel(model: MedicinalProductDefinition.Contact):
      MedicinalProductDefinitionContactSurrogate =
      MedicinalProductDefinitionContactSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        contact = model.contact,
      )
  }
}
