package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/** Carries out the evaluation of the assertion or assertions. */
@Serializable
public data class TestPlanTestCaseAssertionSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** The type of validation to be performed for this assert. */
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  /**
   * The focus or object of the assertion. Often this is a element of the test script configuration
   * as act of the fixture and capabilities of the test. Other common options are the focus of the
   * tests and timeliness of the test. Examples could be Capability, general fixture Id, request or
   * response fixture, and other request headers or specific resources.
   */
  var `object`: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  /** The actual result asserted. Could be Pass, Fail, Skipped, or Specific results. */
  var result: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
) {
  /**
   * An absent list becomes an empty list, so the model never holds null lists. A null and an empty
   * list in the surrogate both give the same model.
   */
  public fun toModel(): TestPlan.TestCase.Assertion =
    TestPlan.TestCase.Assertion(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type ?: listOf(),
      `object` = `object` ?: listOf(),
      result = result ?: listOf(),
    )

  public companion object {
    // Each empty list is turned back into null so that the field stays at its null default. A
    // round trip therefore maps empty to null to empty, with no loss.
    public fun fromModel(model: TestPlan.TestCase.Assertion): TestPlanTestCaseAssertionSurrogate =
      with(model) {
        // Inside `with(model)`, each bare name on the right reads the model's property.
        TestPlanTestCaseAssertionSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          type = type.ifEmpty { null },
          `object` = `object`.ifEmpty { null },
          result = result.ifEmpty { null },
        )
      }
  }
}
