/*
 * Converts a container additive of a specimen definition to and from a flat serializable form,
 * with the additive itself handled by its own serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenDefinitionTypeTestedContainerAdditiveSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer::class)
  var additive: SpecimenDefinition.TypeTested.Container.Additive.Additive,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists; id and additive
   * pass through unchanged.
   */
  fun toModel() =
    SpecimenDefinition.TypeTested.Container.Additive(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      additive = additive,
    )

  companion object {
    // Empty extension lists become null, so converting back with toModel still yields empty lists.
    fun fromModel(model: SpecimenDefinition.TypeTested.Container.Additive) =
      SpecimenDefinitionTypeTestedContainerAdditiveSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        additive = model.additive,
      )
  }
}
