/*
 * Converts a biologically derived product's Property to and from a serializable form, where the
 * type and value fields use their own serializers and empty extension lists are held as null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.BiologicallyDerivedProduct.Property
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductPropertyValueSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Type and value have no defaults, so decoding needs both to be present.
 */
@Serializable
internal data class BiologicallyDerivedProductPropertySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(with = BiologicallyDerivedProductPropertyValueSerializer::class)
  var value: Property.Value,
) {
  /**
   * Null extension lists become empty lists, so the rebuilt model never holds null for them.
   */
  fun toModel(): Property =
    Property(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      value = value,
    )

  companion object {
    // Empty lists become null, which reverses toModel, so an empty list comes back empty after a
    // round trip.
    fun fromModel(model: Property): BiologicallyDerivedProductPropertySurrogate =
      BiologicallyDerivedProductPropertySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        value = model.value,
      )
  }
}
