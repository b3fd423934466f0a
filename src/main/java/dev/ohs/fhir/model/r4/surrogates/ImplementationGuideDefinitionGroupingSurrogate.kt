/*
 * Converts an implementation guide grouping between its model form and a flat serializable shape,
 * where each string is split into a raw value plus a sibling Element field; toModel rebuilds the
 * model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ImplementationGuide
import dev.ohs.fhir.model.r4.String
import kotlinx.serialization.Serializable

@Serializable
internal data class ImplementationGuideDefinitionGroupingSurrogate(
  var id: kotlin.String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: kotlin.String? = null,
  var _name: Element? = null,
  var description: kotlin.String? = null,
  var _description: Element? = null,
) {
  /**
   * Null extension lists become empty, and the !! makes this throw NullPointerException whenever
   * String.of returns null for the name.
   */
  fun toModel(): ImplementationGuide.Definition.Grouping =
    ImplementationGuide.Definition.Grouping(id, extension.orEmpty(),
        modifierExtension.orEmpty(), String.of(name, _name)!!, String.of(description, _description))

  companion object {
    // Empty extension lists are stored as null, which toModel's orEmpty turns back into empty
    // lists.
    fun fromModel(model: ImplementationGuide.Definition.Grouping):
      ImplementationGuideDefinitionGroupingSurrogate =
      ImplementationGuideDefinitionGroupingSurrogate(model.id, model.extension.ifEmpty { null },
          model.modifierExtension.ifEmpty { null }, model.name.value, model.name.toElement(),
          model.description?.value, model.description?.toElement())
  }
}
