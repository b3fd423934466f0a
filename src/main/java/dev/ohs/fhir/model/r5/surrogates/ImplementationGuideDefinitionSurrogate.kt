/*
 * Converts an ImplementationGuide.Definition to and from a flat serializable form with nullable
 * fields. fromModel builds the surrogate before encoding, and toModel rebuilds the model after
 * decoding; id and page pass through unchanged.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ImplementationGuide
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDefinitionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var grouping: List<ImplementationGuide.Definition.Grouping>? = null,
  var resource: List<ImplementationGuide.Definition.Resource>? = null,
  var page: ImplementationGuide.Definition.Page? = null,
  var parameter: List<ImplementationGuide.Definition.Parameter>? = null,
  var template: List<ImplementationGuide.Definition.Template>? = null,
  ) {
  /**
   * Each null list becomes an empty list, so the model never holds a null collection; for example,
   * grouping = null yields an empty grouping list.
   */
  fun toModel() =
    ImplementationGuide.Definition(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      grouping = grouping.orEmpty(),
      resource = resource.orEmpty(),
      page = page,
      parameter = parameter.orEmpty(),
      template = template.orEmpty(),
      )

  internal companion object {
    // Each empty list is stored as null, the reverse of toModel, so an empty list survives a round
    // trip as empty.
    fun fromModel(model: ImplementationGuide.Definition) =
      ImplementationGuideDefinitionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        grouping = model.grouping.ifEmpty { null },
        resource = model.resource.ifEmpty { null },
        page = model.page,
        parameter = model.parameter.ifEmpty { null },
        template = model.template.ifEmpty { null },
        )
  }
}
