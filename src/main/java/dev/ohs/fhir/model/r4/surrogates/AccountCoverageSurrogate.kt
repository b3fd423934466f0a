/*
 * Converts an account coverage entry between a serializable flat form and the Account.Coverage
 * model. The priority is split into a raw Int and a companion _priority Element, and is rejoined
 * when converting back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Account
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
data class AccountCoverageSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var coverage: Reference,
  var priority: Int? = null,
  var _priority: Element? = null,
) {
  /**
   * Absent extension lists become empty lists. The priority value and its Element are passed
   * together to PositiveInt.of.
   */
  fun toModel(): Account.Coverage =
    Account.Coverage(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      coverage = coverage,
      priority = PositiveInt.of(priority, _priority),
    )

  companion object {
    // A null model priority leaves both priority and _priority null.
    fun fromModel(model: Account.Coverage): AccountCoverageSurrogate =
      AccountCoverageSurrogate(
        id = model.id,
        // Empty lists are stored as absent
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        coverage = model.coverage,
        priority = model.priority?.value,
        _priority = model.priority?.toElement()
      )
  }
}
