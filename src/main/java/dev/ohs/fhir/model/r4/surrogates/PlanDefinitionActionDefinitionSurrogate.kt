/*
 * Flattens the definition choice of a plan-definition action into two optional alternatives,
 * canonical or URI, each held as a value string plus its Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class PlanDefinitionActionDefinitionSurrogate(
  var definitionCanonical: String? = null,
  var _definitionCanonical: Element? = null,
  var definitionUri: String? = null,
  var _definitionUri: Element? = null,
) {
  /**
   * Both candidates are built and passed to Definition.from, which picks the result. A null from
   * from makes the !! throw NullPointerException.
   */
  fun toModel(): PlanDefinition.Action.Definition =
    PlanDefinition.Action.Definition.from(
      Canonical.of(definitionCanonical, _definitionCanonical),
      Uri.of(definitionUri, _definitionUri),
    )!!

  companion object {
    /**
     * Each alternative is read through its own as-accessor, and a null result leaves that
     * value/Element pair null.
     */
    fun fromModel(model: PlanDefinition.Action.Definition): PlanDefinitionActionDefinitionSurrogate =
      PlanDefinitionActionDefinitionSurrogate(
        definitionCanonical = model.asCanonical()?.value?.value,
        _definitionCanonical = model.asCanonical()?.value?.toElement(),
        definitionUri = model.asUri()?.value?.value,
        _definitionUri = model.asUri()?.value?.toElement(),
      )
  }
}
