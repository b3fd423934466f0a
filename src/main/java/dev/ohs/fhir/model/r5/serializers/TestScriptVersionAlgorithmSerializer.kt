/*
 * Handles TestScript.VersionAlgorithm by converting it to and from
 * TestScriptVersionAlgorithmSurrogate. The surrogate's generated serializer reads and writes the
 * encoded data in any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.TestScript
import dev.ohs.fhir.model.r5.surrogates.TestScriptVersionAlgorithmSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TestScriptVersionAlgorithmSerializer : KSerializer<TestScript.VersionAlgorithm> {
  /**
   * Resolved on first use rather than at object initialization.
   */
  internal val surrogateSerializer by lazy { TestScriptVersionAlgorithmSurrogate.serializer() }

  /**
   * Same element layout as the surrogate; only the serial name is changed.
   */
  override val descriptor by lazy { SerialDescriptor("VersionAlgorithm", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): TestScript.VersionAlgorithm =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before anything is written.
   */
  override fun serialize(encoder: Encoder, value: TestScript.VersionAlgorithm) {
    surrogateSerializer.serialize(encoder, TestScriptVersionAlgorithmSurrogate.fromModel(value))
  }
}
