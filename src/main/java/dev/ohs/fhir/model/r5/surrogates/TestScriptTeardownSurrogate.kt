/*
 * Converts a TestScript.Teardown to and from a flat serializable form. Lists that are empty in the
 * model become null in the surrogate, and null lists come back as empty ones, so both round-trip
 * to an empty list.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestScript
import kotlinx.serialization.Serializable

@Serializable
internal data class TestScriptTeardownSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var action: List<TestScript.Teardown.Action>? = null,
) {
  /**
   * A missing list becomes an empty list, so the model never receives null for these fields.
   */
  public fun toModel(): TestScript.Teardown =
    TestScript.Teardown(
      id = id,
      `extension` = `extension` ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      action = action ?: listOf(),
    )

  public companion object {
    public fun fromModel(model: TestScript.Teardown): TestScriptTeardownSurrogate {
      val id = model.id
      // takeIf returns null for an empty list, so an empty extension list is stored as null.
      val `extension` = model.`extension`.takeIf { it.isNotEmpty() }
      val modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() }
      val action = model.action.takeIf { it.isNotEmpty() }
      return TestScriptTeardownSurrogate(
        id = id,
        `extension` = `extension`,
        modifierExtension = modifierExtension,
        action = action,
      )
    }
  }
}
