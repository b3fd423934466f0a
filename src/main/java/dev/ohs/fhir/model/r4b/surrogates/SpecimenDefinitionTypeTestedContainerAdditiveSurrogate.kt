/*
 * Maps the SpecimenDefinition.TypeTested.Container.Additive model to and from a flat form that
 * kotlinx.serialization can encode. toModel and fromModel undo each other, apart from how empty
 * extension lists are stored.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.SpecimenDefinition
import dev.ohs.fhir.model.r4b.serializers.SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer
import kotlinx.serialization.Serializable

/**
 * The additive field has no default, so decoding fails if it is missing. Its value uses its own
 * serializer.
 */
@Serializable
public data class SpecimenDefinitionTypeTestedContainerAdditiveSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  @Serializable(with = SpecimenDefinitionTypeTestedContainerAdditiveAdditiveSerializer::class) public var additive: SpecimenDefinition.TypeTested.Container.Additive.Additive_2,
) {
  /**
   * A null extension list becomes an empty list, so the model never holds null lists.
   */
  public fun toModel(): SpecimenDefinition.TypeTested.Container.Additive = SpecimenDefinition.TypeTested.Container.Additive(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    additive = additive,
  )

  public companion object {
    // Empty extension lists become null, so an empty list and a missing one round-trip to each
    // other.
    public fun fromModel(model: SpecimenDefinition.TypeTested.Container.Additive):
        SpecimenDefinitionTypeTestedContainerAdditiveSurrogate =
        SpecimenDefinitionTypeTestedContainerAdditiveSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      additive = model.additive,
    )
  }
}
