/*
 * Converts a specimen-definition container additive between its model form and a serializable
 * surrogate whose extension lists may be null. toModel turns null lists into empty ones, and
 * fromModel turns empty lists back into null, so absent and empty lists read the same after a
 * round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SpecimenDefinition
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer
import kotlinx.serialization.Serializable

/**
 * Only additive has no default, so it is the one property that must be present when decoding.
 */
@Serializable
data class SpecimenDefinitionTypeTestedContainerAdditiveSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer::class)
  public var additive: SpecimenDefinition.TypeTested.Container.Additive.Additive_2,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them.
   */
  public fun toModel(): SpecimenDefinition.TypeTested.Container.Additive =
    SpecimenDefinition.TypeTested.Container.Additive(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      additive,
    )

  public companion object {
    // The id and additive are passed through unchanged, and only the two extension lists are
    // altered.
    public fun fromModel(model: SpecimenDefinition.TypeTested.Container.Additive):
        SpecimenDefinitionTypeTestedContainerAdditiveSurrogate {
      val id = model.id
      // Empty lists are stored as null so they are left out of the serialized form
      val extension = model.extension.takeIf { value -> value.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { value -> value.isNotEmpty() }
      val additive = model.additive
      return SpecimenDefinitionTypeTestedContainerAdditiveSurrogate(
        id = id,
        extension = extension,
        modifierExtension = modifierExtension,
        additive = additive,
      )
    }
  }
}
