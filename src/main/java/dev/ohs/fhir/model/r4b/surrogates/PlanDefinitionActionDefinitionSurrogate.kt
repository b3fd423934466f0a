/*
 * Converts a PlanDefinition action's definition between its model type and a flat serializable
 * form, with a canonical and a uri, each as a value string plus an Element. toModel builds the
 * model from these fields, and fromModel in the companion flattens a model back into them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.PlanDefinition
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActionDefinitionSurrogate(
  var definitionCanonical: String? = null,
  var _definitionCanonical: dev.ohs.fhir.model.r4b.Element? = null,
  var definitionUri: String? = null,
  var _definitionUri: dev.ohs.fhir.model.r4b.Element? = null,
) {
  fun toModel(): PlanDefinition.Action.Definition {
    val definition =
      PlanDefinition.Action.Definition.from(
        Canonical.of(definitionCanonical, _definitionCanonical),
        Uri.of(definitionUri, _definitionUri),
      )
    // The !! throws a NullPointerException whenever from returns null.
    return definition!!
  }

  companion object {
    fun fromModel(model: PlanDefinition.Action.Definition): PlanDefinitionActionDefinitionSurrogate {
      // Safe calls leave a value and Element pair null whenever its accessor returns null.
      return PlanDefinitionActionDefinitionSurrogate(
        definitionCanonical = model.asCanonical()?.value?.value,
        _definitionCanonical = model.asCanonical()?.value?.toElement(),
        definitionUri = model.asUri()?.value?.value,
        _definitionUri = model.asUri()?.value?.toElement(),
      )
    }
  }
}
