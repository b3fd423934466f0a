/*
 * Converts a specimen-definition container between its model form and a flat serializable form, in
 * both directions. Each markdown field is carried as a plain string plus a separate
 * underscore-prefixed Element. Lists switch between null and empty at the boundary.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.SpecimenDefinition
import kotlinx.serialization.Serializable

/**
 * The lists are nullable here, so an absent list is held as null rather than as an empty list.
 */
@Serializable
internal data class SpecimenDefinitionTypeTestedContainerSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var material: CodeableConcept? = null,
  var type: CodeableConcept? = null,
  var cap: CodeableConcept? = null,
  var description: String? = null,
  var _description: Element? = null,
  var capacity: Quantity? = null,
  var minimumVolume: SpecimenDefinition.TypeTested.Container.MinimumVolume? = null,
  var additive: List<SpecimenDefinition.TypeTested.Container.Additive>? = null,
  var preparation: String? = null,
  var _preparation: Element? = null,
) {

  /**
   * Rebuilds the model by turning null lists into empty ones. Markdown.of pairs each string with
   * its matching underscore Element, so description and _description are always read together.
   */
  fun toModel(): SpecimenDefinition.TypeTested.Container =
    SpecimenDefinition.TypeTested.Container(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      material = material,
      type = type,
      cap = cap,
      description = Markdown.of(value = description, element = _description),
      capacity = capacity,
      minimumVolume = minimumVolume,
      additive = additive.orEmpty(),
      preparation = Markdown.of(value = preparation, element = _preparation),
    )

  companion object {
    fun fromModel(
      model: SpecimenDefinition.TypeTested.Container
    ): SpecimenDefinitionTypeTestedContainerSurrogate =
      with(model) {
        // Empty lists become null here, and toModel turns them back with orEmpty. As a result, an
        // empty list and a missing list both come back empty. A null markdown field leaves both
        // its value and its element null.
        SpecimenDefinitionTypeTestedContainerSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          material = material,
          type = type,
          cap = cap,
          description = description?.value,
          _description = description?.toElement(),
          capacity = capacity,
          minimumVolume = minimumVolume,
          additive = additive.ifEmpty { null },
          preparation = preparation?.value,
          _preparation = preparation?.toElement(),
        )
      }
  }
}
