/*
 * Converts a packaged product property between its domain model and a kotlinx serialization form.
 * On the model side the extension lists are never null; here they are null when absent or empty.
 * fromModel and toModel convert between those two forms, while type and value pass through
 * unchanged with their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackagePropertyValueSerializer
import kotlinx.serialization.Serializable

/**
 * Only type has no default, so decoding fails if it is missing; every other field falls back to
 * null.
 */
@Serializable
internal data class PackagedProductDefinitionPackagePropertySurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  /**
   * A code expressing the type of characteristic.
   */
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept,

  /**
   * A value for the characteristic.
   */
  @Serializable(with = PackagedProductDefinitionPackagePropertyValueSerializer::class)
  public var value: PackagedProductDefinition.Package.Property.Value? = null,
) {
  /**
   * orEmpty turns a null extension or modifierExtension into an empty list, so decoded input
   * without those fields still builds a model.
   */
  public fun toModel(): PackagedProductDefinition.Package.Property = PackagedProductDefinition.Package.Property(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    value = value,
  )

  public companion object {
    // ifEmpty { null } stores an empty list as null, so extension = [] becomes null and
    // round-trips back to [] through toModel.
    public fun fromModel(model: PackagedProductDefinition.Package.Property): PackagedProductDefinitionPackagePropertySurrogate = PackagedProductDefinitionPackagePropertySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      value = model.value,
    )
  }
}
