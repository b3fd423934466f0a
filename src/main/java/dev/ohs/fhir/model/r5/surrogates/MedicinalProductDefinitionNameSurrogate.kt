/*
 * Converts a medicinal product definition's Name element between the domain model and a flat
 * serializable form. fromModel flattens the model: it splits productName into its raw value plus a
 * separate _productName element, and turns empty lists into null. toModel reverses this, restoring
 * empty lists and joining the two productName fields back into one.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionNamePartSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionNameUsageSerializer
import kotlinx.serialization.Serializable

/**
 * Each list element and the type field name its own serializer, because the model classes are
 * serialized through those serializers.
 */
@Serializable
public data class MedicinalProductDefinitionNameSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var productName: String? = null,
    public var _productName: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var type: CodeableConcept? = null,
    public var part:
        List<@Serializable(with = MedicinalProductDefinitionNamePartSerializer::class) MedicinalProductDefinition.Name.Part>? =
        null,
    public var usage:
        List<@Serializable(with = MedicinalProductDefinitionNameUsageSerializer::class) MedicinalProductDefinition.Name.Usage>? =
        null,
) {
  public companion object {
    /**
     * takeIf turns an empty list into null. For example, a model with no parts gives part = null.
     */
    public fun fromModel(model: MedicinalProductDefinition.Name):
        MedicinalProductDefinitionNameSurrogate =
        MedicinalProductDefinitionNameSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            productName = model.productName.value,
            _productName = model.productName.toElement(),
            type = model.type,
            part = model.part.takeIf { it.isNotEmpty() },
            usage = model.usage.takeIf { it.isNotEmpty() },
        )
  }

  /**
   * orEmpty maps a null list back to an empty one. The !! throws NullPointerException whenever
   * String.of returns null for the given pair.
   */
  public fun toModel(): MedicinalProductDefinition.Name =
      MedicinalProductDefinition.Name(
          id = id,
          extension = extension.orEmpty(),
          modifierExtension = modifierExtension.orEmpty(),
          productName = dev.ohs.fhir.model.r5.String.of(productName, _productName)!!,
          type = type,
          part = part.orEmpty(),
          usage = usage.orEmpty(),
      )
}
