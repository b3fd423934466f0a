/*
 * Converts between the TestPlan test-run script model and a flat serializable form for
 * kotlinx.serialization. toModel builds the model, and fromModel maps it back. Extension lists are
 * null in the surrogate but empty in the model, so a null list and an empty list both become an
 * empty list in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TestPlanTestCaseTestRunScriptSourceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoded payload may leave out any field. The language and
 * source fields use their own serializers.
 */
@Serializable
public data class TestPlanTestCaseTestRunScriptSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var language: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  public var source:
      @Serializable(with = TestPlanTestCaseTestRunScriptSourceSerializer::class) TestPlan.TestCase.TestRun.Script.Source? =
      null,
) {
  /**
   * The other fields pass through unchanged, so a missing id, language or source stays null in the
   * model.
   */
  public fun toModel(): TestPlan.TestCase.TestRun.Script = TestPlan.TestCase.TestRun.Script(
    id = this.id,
    extension = this.extension.orEmpty(),
    modifierExtension = this.modifierExtension.orEmpty(),
    language = this.language,
    source = this.source,
  )

  public companion object {
    // For example, a model with no extensions gives extension = null here, and toModel turns that
    // back into an empty list.
    public fun fromModel(model: TestPlan.TestCase.TestRun.Script): TestPlanTestCaseTestRunScriptSurrogate =
        TestPlanTestCaseTestRunScriptSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      language = model.language,
      source = model.source,
    )
  }
}
