/*
 * Flattens a TestPlan.VersionAlgorithm choice into separate string and Coding fields for
 * serialization, and rebuilds the choice from them; toModel and fromModel are the two directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.TestPlan
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TestPlanVersionAlgorithmSurrogate(
  var versionAlgorithmString: String? = null,
  var _versionAlgorithmString: Element? = null,
  @Serializable(with = CodingSerializer::class) var versionAlgorithmCoding: Coding? = null,
) {
  fun toModel(): TestPlan.VersionAlgorithm {
    // The string value and its _versionAlgorithmString element are joined into one primitive
    // before from picks the variant; the !! throws if from returns null.
    return TestPlan.VersionAlgorithm.from(
      dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
      versionAlgorithmCoding,
    )!!
  }

  companion object {
    fun fromModel(model: TestPlan.VersionAlgorithm): TestPlanVersionAlgorithmSurrogate {
      return with(model) {
        TestPlanVersionAlgorithmSurrogate(
          versionAlgorithmString = asString()?.value?.value,
          _versionAlgorithmString = asString()?.value?.toElement(),
          versionAlgorithmCoding = asCoding()?.value,
        )
      }
    }
  }
}
